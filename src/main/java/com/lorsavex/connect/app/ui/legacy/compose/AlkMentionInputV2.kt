/*
 * A Compose comment field that supports @-mentions of users and has an attachment button that
 * opens a gallery picker. Every edit first goes through isTypingaMention, which decides whether to
 * show a picker list filtered by the word after "@". The edit then goes through
 * changeSegmentColor, and on deletions through removeFullMentionIfNeeded, before it is stored and
 * reported through onTextChanged. Picking a user calls addMention, which replaces the typed word
 * with "@Full Name ". The file-level mentionRegex is rebuilt from users on every composition, and
 * both helpers read it with !!, so the composable must run before either helper is called.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.session.StaffList
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.comms.CommentsResetInput
import com.lorsavex.connect.app.core.model.comms.RemoveFocusEvent
import com.lorsavex.connect.app.core.model.comms.RequestFocusEvent
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.compose.AlkGallerySelect
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.createFile
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import java.util.regex.Pattern
import kotlin.collections.last
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Only resource ids are stored here; the composable resolves them to colors in local vals of the
 * same name, which shadow these.
 */
private val mentionBackgroundColor = R.color.new_structure_lorsavex_soft
private val mentionTextColor = R.color.v3_lorsavex_blue

/**
 * Shared by every instance of the composable and overwritten on each composition; it is null until
 * the first composition.
 */
private var mentionRegex: Regex? = null
private var typingMentionRegex = "[@].{2,}"

/**
 * The text and modifier arguments are dereferenced with !!, so passing null for either throws.
 * disableMentions is also dereferenced with !! once the picker state is true.
 */
@Composable
fun AlkMentionInputV2(
    text: String? = "",
    users: List<User>,
    modifier: Modifier? = Modifier
        .wrapContentSize()
        .padding(5.dp),
    onTextChanged: ((String) -> Unit)? = null,
    onMentionAdded: ((User) -> Unit)? = null,
    onMentionRemoved: ((User) -> Unit)? = null,
    onMentionPickerShow: (() -> Unit)? = null,
    onAttachmentsSelected: ((File) -> Unit)? = null,
    disableMentions: Boolean? = false,
    disableAttachmentButton: Boolean? = false,
    hideAttachments: Boolean = false,
    queryServerForSearch: Boolean? = false,
    isReplying: Boolean? = false
) {
    // colorResource needs a composable context, so the top-level ids are resolved here on each
    // composition.
    val mentionBackgroundColor = colorResource(id = mentionBackgroundColor)
    val mentionTextColor = colorResource(id = mentionTextColor)

    // Rebuilt every composition so that changes to the users list take effect in later matching.
    mentionRegex = Regex(generateRegexString(users = users))
    val showGallerySelect = remember { mutableStateOf(false) }
    // Because of remember, the text argument is read only on the first composition and the cursor
    // starts at 0; later text changes have to arrive through the CommentsResetInput event.
    val textInput = remember {
        mutableStateOf(
            changeSegmentColor(
                textFVal = TextFieldValue(text = text!!, selection = TextRange(0)),
                mentionBackground = mentionBackgroundColor,
                mentionText = mentionTextColor
            )
        )
    }
    // Controls the picker; typing sets it to true, while a non-mention word or a pick sets it to
    // false.
    val showingMentionPeople = remember { mutableStateOf(false) }
    // The word after "@" that the picker filters by.
    val usersQuery = remember { mutableStateOf("") }
    // Holds the server-side results for the query branch.
    val newQuery = remember { mutableStateOf(mutableListOf<User>()) }

    // Attached to the TextField below so that bus events can move focus into it.
    val requester = remember { FocusRequester() }
    val manager = LocalFocusManager.current

    // React to input reset and focus events posted on the application bus
    DisposableEffect(Unit) {
        // Each handler hops to the UI thread through ThreadUtils.runOnUiThread before touching
        // Compose state or focus. Events are matched on their exact class, so subclasses are
        // ignored.
        val subscription = (LorsavexApplication.getContext() as LorsavexApplication).bus().toObservable()
            .subscribe {
                if (it.javaClass == CommentsResetInput::class.java) {
                    ThreadUtils.runOnUiThread {
                        // Replaces the whole value; a TextFieldValue built from text alone puts
                        // the cursor at 0.
                        textInput.value = changeSegmentColor(
                            textFVal = TextFieldValue(
                                text = (it as CommentsResetInput).text
                            ),
                            mentionBackground = mentionBackgroundColor,
                            mentionText = mentionTextColor
                        )
                    }
                }
                if (it.javaClass == RequestFocusEvent::class.java) {
                    ThreadUtils.runOnUiThread {
                        try {
                            // requestFocus throws if the requester is not yet attached to a
                            // composed node, which the catch absorbs.
                            requester.requestFocus()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                if (it.javaClass == RemoveFocusEvent::class.java) {
                    ThreadUtils.runOnUiThread {
                        manager.clearFocus()
                    }
                }
            }
        // Stops receiving bus events once the composable leaves composition.
        onDispose { subscription.dispose() }
    }

    Box(
        modifier = modifier!!,
        contentAlignment = Alignment.TopStart,
    ) {
        // Runs on every recomposition of the Box content.
        Log.i("AlkMentionInput", "textInput: " + textInput.value.text)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The picker renders above the field only while the flag is set and mentions are
            // enabled.
            if (showingMentionPeople.value == true && !disableMentions!!) {
                // The server branch is used only when requested and the query is non-empty;
                // otherwise the local users list is filtered.
                if (queryServerForSearch == true && usersQuery.value != "") {
                    // Called from composition, so it runs again on each recomposition while this
                    // branch shows. Its callback stores the filtered users minus the current user,
                    // and that write triggers recomposition.
                    StaffList.queryFilter(usersQuery.value) {
                        newQuery.value =
                            StaffList.filteredUsers.filter { it.id != UserSession.currentUser.id }
                                .toMutableList()
                    }
                    // Unlike the local branch, an empty server result shows nothing here.
                    if (newQuery.value.size > 0) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 0.dp, max = 175.dp)
                                .background(Color.White)
                        ) {
                            items(
                                newQuery.value
                                    .filter {
                                        // This is a case-insensitive substring match on the full
                                        // name. Every user needs a profile and a name, because the
                                        // !! throws a NullPointerException otherwise.
                                        if (it.profile?.fullNameInitialized?.contains(
                                                other = usersQuery.value,
                                                ignoreCase = true
                                            )!!
                                        ) {
                                            return@filter true
                                        }
                                        return@filter false
                                    }
                            ) { user ->
                                AlkMentionUserV2(user = user) {
                                    // The order matters: addMention has to read the value from
                                    // before the pick, and only then are the listener notified and
                                    // the picker hidden.
                                    onMentionAdded?.invoke(it)
                                    textInput.value = changeSegmentColor(
                                        textFVal = addMention(textInput.value, it),
                                        mentionBackground = mentionBackgroundColor,
                                        mentionText = mentionTextColor,
                                        mentionAdded = true
                                    )
                                    onTextChanged?.invoke(textInput.value.text)
                                    showingMentionPeople.value = false
                                }
                            }
                        }
                    }

                } else {
                    // Computed only to choose between the empty state and the list; the list below
                    // filters users again in the same way.
                    val results = users
                        .filter {
                            if (it.profile?.fullNameInitialized?.contains(
                                    other = usersQuery.value,
                                    ignoreCase = true
                                )!!
                            ) {
                                return@filter true
                            }

                            return@filter false
                        }

                    // Shown when no local user's name contains the query, for example the query
                    // "zz".
                    if (results.isEmpty()) {
                        Column(
                            modifier = Modifier
                                .background(Color.White),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.undraw_mention),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(110.dp)
                                    .background(Color.Cyan)
                            )
                            Text(
                                text = "Can't find this user...",
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                            )
                        }
                    } else {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 0.dp, max = 175.dp)
                                .background(Color.White)
                        ) {
                            // Filters with the same rule as results above, so the list holds
                            // exactly those users.
                            items(
                                users
                                    .filter {
                                        if (it.profile?.fullNameInitialized?.contains(
                                                other = usersQuery.value,
                                                ignoreCase = true
                                            )!!
                                        ) {
                                            return@filter true
                                        }

                                        return@filter false
                                    }
                            ) { user ->
                                AlkMentionUserV2(user = user) {
                                    // Same pick sequence as the server branch: notify the
                                    // listener, replace the typed word, report the text and hide
                                    // the picker.
                                    onMentionAdded?.invoke(it)
                                    textInput.value = changeSegmentColor(
                                        textFVal = addMention(textInput.value, it),
                                        mentionBackground = mentionBackgroundColor,
                                        mentionText = mentionTextColor,
                                        mentionAdded = true
                                    )
                                    onTextChanged?.invoke(textInput.value.text)
                                    showingMentionPeople.value = false
                                }
                            }
                        }
                    }
                }
                // Invoked on every composition while the picker condition holds, including when
                // the empty state is shown.
                onMentionPickerShow?.invoke()
            }
            TextField(
                value = textInput.value,
                onValueChange = {
                    val typingMentionResult = isTypingaMention(it)
                    if (typingMentionResult == null) {
                        // The word before the cursor is not a mention in progress, for example
                        // after typing a space.
                        showingMentionPeople.value = false
                    } else {
                        // The picker opens only when the text grew. Deleting back into "@jo"
                        // updates the query but does not reopen a closed picker.
                        if (textInput.value.text.length < it.text.length) {
                            showingMentionPeople.value = true
                        }

                        // The query is the word without "@"; for "hi @jo" it is "jo".
                        usersQuery.value = typingMentionResult
                    }



                    textInput.value = when {
                        // On a shorter text, removeFullMentionIfNeeded compares the old value with
                        // the new one and may drop a whole mention; any other edit keeps the
                        // field's value.
                        textInput.value.text.length > it.text.length -> changeSegmentColor(
                            textFVal = removeFullMentionIfNeeded(
                                originalText = textInput.value,
                                newText = it,
                                users = users,
                                onMentionRemoved
                            ),
                            mentionBackground = mentionBackgroundColor,
                            mentionText = mentionTextColor
                        )
                        else -> changeSegmentColor(
                            textFVal = it,
                            mentionBackground = mentionBackgroundColor,
                            mentionText = mentionTextColor
                        )
                    }

                    onTextChanged?.invoke(textInput.value.text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { }
                    .wrapContentHeight()
                    .focusRequester(requester),
                readOnly = false,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = {
                    textInput.value = changeSegmentColor(
                        textFVal = TextFieldValue(
                            text = "${textInput.value.getTextBeforeSelection(textInput.value.text.length)}\n${textInput.value.getTextAfterSelection(textInput.value.text.length)}",
                            selection = TextRange(textInput.value.selection.min + 1)
                        ),
                        mentionBackground = mentionBackgroundColor,
                        mentionText = mentionTextColor
                    )
                    onTextChanged?.invoke(textInput.value.text)
                }),
                placeholder = {
                },
                trailingIcon = {
                    if (!hideAttachments) {
                        // Shown unless hideAttachments is set; tapping it only opens the picker
                        // when disableAttachmentButton is exactly false, so null also blocks it.
                        Icon(
                            painter = painterResource(id = R.drawable.v3_attach),
                            contentDescription = "Add attachment",
                            modifier = Modifier
                                .size(30.dp)
                                .clickable {
                                    if (disableAttachmentButton == false) {
                                        showGallerySelect.value = true
                                    }
                                },
                            tint = colorResource(id = R.color.v3_lorsavex_blue)
                        )
                    }
                },
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                ),
                shape = RoundedCornerShape(30.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Gray,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = colorResource(id = R.color.v3_white),
                    focusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
            )
        }
    }

    // Each picker callback clears the flag, which removes the picker from composition.
    if (showGallerySelect.value) {
        AlkGallerySelect(
            allowPictures = true,
            allowVideos = true,
            onlyOneSelection = false,
            onImageUri = { uri ->
                showGallerySelect.value = false
                onAttachmentsSelected?.let {
                    // When createFile returns null, a File is built from the uri alone.
                    val file = createFile(uri, LorsavexApplication.getContext()) ?: File(uri = uri)
                    it(file)
                }
            },
            onMultipleUri = { uris ->
                showGallerySelect.value = false
                onAttachmentsSelected?.let { attach ->
                    uris.forEach { uri -> attach(createFile(uri, LorsavexApplication.getContext()) ?: File(uri = uri)) }
                }
            },
            onCanceled = {
                showGallerySelect.value = false
            },

        )
    }
}

/**
 * One row of the mention picker; tapping anywhere in the row passes the user to onUserSelected.
 */
@Composable
fun AlkMentionUserV2(user: User, onUserSelected: (User) -> Unit = {}) {
    // An empty url is passed when the user has no avatar thumb.
    val picture = user.profile?.avatar?.thumb ?: ""
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable { onUserSelected(user) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AlkImage(circular = true, 
            url = picture,
            placeholder = R.drawable.v3_user_avatar,
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
                .padding(start = 10.dp)
        )
        Spacer(Modifier.width(10.dp))
        // Shows an empty name when the profile or name is missing.
        Text(
            text = user.profile?.fullNameInitialized ?: "",
            modifier = Modifier.padding(end = 10.dp)
        )
    }
}

/**
 * Replace the last word typed before the cursor with the mention of the given user
 */
private fun addMention(textFVal: TextFieldValue, user: User): TextFieldValue {
    // With maxChars equal to the text length, this yields all the text before the selection start.
    val textBeforeSelection = textFVal.getTextBeforeSelection(textFVal.text.length)
    val textAfterSelection = textFVal.getTextAfterSelection(textFVal.text.length)

    // Finds where the last space-separated word begins. For "hi @jo" the word is "@jo", at index
    // 3. If the text ends in a space the last word is "", lastIndexOf returns the length, and the
    // mention is appended after the space.
    val lastWordPosition = textBeforeSelection
        .lastIndexOf(
            textBeforeSelection.split(" ").last()
        )

    // A null name is inserted as the text "null" by the string template.
    val textToInsert = "@${user.profile?.fullNameInitialized} "

    // The cursor goes after the inserted mention and its space. For "hi @jo" this gives "hi @John
    // Smith " with the cursor at 15, which the caller's changeSegmentColor then moves back by one.
    return textFVal.copy(
        annotatedString = AnnotatedString(
            text = "${textBeforeSelection.take(lastWordPosition)}$textToInsert"
        ) + textAfterSelection,
        selection = TextRange(lastWordPosition + textToInsert.length)
    )
}

/**
 * Rebuild the annotated text, moving the cursor before the trailing space when a mention was added
 */
private fun changeSegmentColor(
    textFVal: TextFieldValue,
    mentionBackground: Color,
    mentionText: Color,
    mentionAdded: Boolean? = false
): TextFieldValue {
    // Needs mentionRegex to have been set by a composition of AlkMentionInputV2, or the !! throws.
    val res = mentionRegex!!.findAll(textFVal.text)

    return textFVal.copy(
        annotatedString = buildAnnotatedString {
            // Appends characters one by one, so the rebuilt text equals textFVal.text.
            textFVal.text.toCharArray().forEachIndexed { index, char ->
                res.forEach {
                    if (it.range.contains(index)) {
                    }
                }

                append(char)
            }
        },
        selection = when {
            // Puts the cursor just before the trailing space of the inserted mention, e.g.
            // "hi @John Smith " (15) gives 14.
            mentionAdded == true -> TextRange(textFVal.selection.end - 1)
            else -> textFVal.selection
        }
    )
}

/**
 * Builds an alternation of all named users, each one literal-quoted, such as "@(\QAnn\E|\QBo\E)"
 * for Ann and Bo. Alternatives are tried in list order, so if a shorter name that is a prefix of
 * another comes first, the shorter one matches.
 */
private fun generateRegexString(users: List<User>): String {
    var finalRegex = "@("

    // Users without a name are skipped, so the alternation contains no "null".
    val namedUsers = users.filter { it.profile?.fullNameInitialized != null }
    namedUsers.forEachIndexed { i, user ->
        finalRegex += "${Pattern.quote(user.profile?.fullNameInitialized)}"
        // Adds a separator between names but not after the last one; an empty list gives "@()",
        // which matches a bare "@".
        if (namedUsers.size - 1 != i) finalRegex += "|"
    }

    finalRegex = finalRegex.plus(")")
    // Removes every "*" from the whole pattern, including inside the quoted names.
    return finalRegex.replace("*", "")
}

/**
 * Check if the user is typing a new mention
 */
private fun isTypingaMention(textFVal: TextFieldValue): String? {
    // The word is split on spaces only, so "hello\n@jo" stays one word that does not start with
    // "@" and returns null.
    val textBeforeSelection = textFVal.getTextBeforeSelection(textFVal.text.length)
    val isTypingMentionPattern = Regex(typingMentionRegex, setOf(RegexOption.IGNORE_CASE))
        .matches(textBeforeSelection.split(" ").last())

    return if (isTypingMentionPattern) {
        // Removes every "@" in the word; "@jo" becomes "jo".
        textBeforeSelection.split(" ").last().replace("@", "")
    } else null
}

/**
 * Remove the whole mention when the deleted character belongs to it
 */
private fun removeFullMentionIfNeeded(
    originalText: TextFieldValue,
    newText: TextFieldValue,
    users: List<User>,
    onMentionRemoved: ((User) -> Unit)? = null
): TextFieldValue {
    // The index of the character a backspace removes, which is the one just before the old cursor.
    // For "hi @Ann x" with the cursor at 7 it is 6.
    val deletingPosition =
        originalText.getTextBeforeSelection(originalText.text.length).length - 1
    // Matches are taken in the old text, since the new text has already lost the character.
    val res = mentionRegex!!.findAll(originalText.text)
    var indexOfRemovedMention: Int = -1
    var removedUser: User? = null

    // findAll matches do not overlap, so at most one match contains the position.
    res.forEachIndexed { i, it ->
        if (it.range.contains(deletingPosition)) {
            // Maps the match back to a user by comparing its text without "@" to each full name.
            removedUser = users.find { user ->
                return@find user.profile?.fullNameInitialized == originalText.text.substring(
                    it.range
                ).drop(1)
            }
            indexOfRemovedMention = i
        }
    }

    return if (indexOfRemovedMention != -1) {
        // The listener is notified only when a user was found and a callback was given.
        if (removedUser != null && onMentionRemoved != null) {
            onMentionRemoved(removedUser!!)
        }
        // findAll returns a lazy sequence, so elementAt runs the matching again to reach the same
        // match.
        val mentionToRemove = res.elementAt(indexOfRemovedMention)
        // The field's new value is discarded, and the whole mention is cut from the old text. For
        // "hi @Ann x" the range is 3..6, which gives "hi  x" with the cursor at 3.
        return originalText.copy(
            AnnotatedString(
                originalText.text.removeRange(mentionToRemove.range).toString()
            ),
            selection = TextRange(mentionToRemove.range.first)
        )
    } else newText
}
