/*
 * Provides an @mention-aware chat text field, plus helpers that highlight mentions in read-only
 * text. AlkMentionInput keeps the TextFieldValue in Compose state and passes each edit through
 * isTypingaMention. That check opens a picker of users filtered by the text after "@". A chosen
 * user is inserted by addMention, and on deletions removeFullMentionIfNeeded removes a whole
 * mention at once. The file-level mentionRegex is shared state. It is rebuilt from the users list
 * by AlkMentionInput, AlkMentionText and changeSegmentColorMentions, and changeSegmentColor and
 * removeFullMentionIfNeeded force-unwrap it, so one of those three must run first.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.session.StaffList
import com.lorsavex.connect.app.core.model.comms.ChatResetInput
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import java.util.regex.Pattern

/**
 * text, modifier and disableMentions are nullable but force-unwrapped, so callers must pass
 * non-null values. text seeds the state only once because the remember below has no key; later
 * text changes arrive through the ChatResetInput bus event.
 */
@Composable
fun AlkMentionInput(
    text: String? = "",
    users: List<User>,
    modifier: Modifier? = Modifier.wrapContentSize().padding(5.dp),
    onTextChanged: ((String) -> Unit)? = null,
    onMentionAdded: ((User) -> Unit)? = null,
    onMentionRemoved: ((User) -> Unit)? = null,
    onMentionPickerShow: (() -> Unit)? = null,
    onAddAttachments: (() -> Unit)? = null,
    onMentionText: ((String) -> Unit)? = null,
    disableMentions: Boolean? = false,
    queryServerForSearch: Boolean? = false
) {

    val backgroundColor = colorResource(mentionBackgroundColor)
    val colorText = colorResource(mentionTextColor)

    // The regex is reassigned on every recomposition, so the helpers below always match against
    // the latest users list.
    mentionRegex = generateRegexString(users).toRegex()
    // The initial value puts the cursor at position 0, before the supplied text.
    var textInput by remember {
        mutableStateOf(
            changeSegmentColor(TextFieldValue(text!!, TextRange(0)), backgroundColor, colorText)
        )
    }

    var showingMentionPeople by remember {
        mutableStateOf(false)
    }
    // usersQuery holds the mention text after "@"; newQueryState holds the most recent server
    // search results.
    var usersQuery by remember{ mutableStateOf("")}
    var newQueryState by remember { mutableStateOf<List<User>>(arrayListOf()) }

    // The Unit key subscribes once per entry into composition. Events of any other class are
    // ignored, and a ChatResetInput replaces the whole text with the cursor at the default start
    // position, writing state on the UI thread.
    DisposableEffect(Unit) {
        val subscription = (LorsavexApplication.getContext() as LorsavexApplication).bus()
            .toObservable().subscribe {
                if (it.javaClass == ChatResetInput::class.java) {
                    ThreadUtils.runOnUiThread {
                        textInput = changeSegmentColor(
                            TextFieldValue(
                                (it as ChatResetInput)
                                    .text
                            ), backgroundColor, colorText
                        )
                    }
                }
            }
        // Disposing on leaving composition stops the bus callback from writing into state that is
        // no longer shown.
        onDispose { subscription.dispose() }
    }


    Box(
        modifier = modifier!!,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The picker is drawn above the text field, only while a mention is being typed and
            // mentions are enabled.
            if (showingMentionPeople) {
                if (!disableMentions!!) {
                    // The server path runs only when queryServerForSearch is true and a query
                    // exists; an empty query falls back to the local users list, where
                    // contains("") matches every named user.
                    if(queryServerForSearch == true && usersQuery!="") {
                        // queryFilter is started from composition each time this branch
                        // recomposes; its callback stores the filtered results without the current
                        // user, which triggers a recomposition.
                        StaffList.queryFilter(usersQuery) {
                            newQueryState = StaffList.filteredUsers.filter { it.id != UserSession.currentUser.id }.toMutableList()
                        }
                        if(newQueryState.isNotEmpty()) {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(0.dp, 175.dp)
                                    .background(Color.White)
                            ) {
                                // Server results are filtered again locally by a case-insensitive
                                // name match on the query.
                                items(newQueryState.filter {
                                    it.profile?.fullNameInitialized?.contains(
                                        usersQuery, true
                                    ) == true
                                }) { user ->
                                    AlkMentionUser(
                                        user = user, onUserSelected = {
                                            onMentionAdded?.invoke(user)
                                            textInput = changeSegmentColor(
                                                addMention(textInput, user), backgroundColor, colorText, true
                                            )
                                            onTextChanged?.invoke(textInput.text)
                                            showingMentionPeople = false
                                        })
                                }
                            }
                        }
                    } else {
                        // Users with no fullNameInitialized are excluded because the comparison
                        // with true fails on null.
                        val staffList = users.filter {
                            it.profile?.fullNameInitialized?.contains(
                                usersQuery, true
                            ) == true
                        }

                        // No local match shows an illustration and a "can't find" message instead
                        // of an empty list.
                        if (staffList.isEmpty()) {
                            Column(
                                modifier = Modifier.background(Color.White),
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
                                    textAlign = TextAlign.Center
                                )
                            }
                        } else {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(0.dp, 175.dp)
                                    .background(Color.White)
                            ) {
                                // Uses the same predicate as staffList, so it lists exactly those
                                // users. Selecting one notifies onMentionAdded, inserts the
                                // mention, moves the cursor back one with mentionAdded = true,
                                // reports the text and closes the picker.
                                items(users.filter {
                                    it.profile?.fullNameInitialized?.contains(
                                        usersQuery, true
                                    ) == true
                                }) { user ->
                                    AlkMentionUser(
                                        user = user, onUserSelected = {
                                            onMentionAdded?.invoke(user)
                                            textInput = changeSegmentColor(
                                                addMention(textInput, user), backgroundColor, colorText, true
                                            )
                                            onTextChanged?.invoke(textInput.text)
                                            showingMentionPeople = false
                                        })
                                }
                            }
                        }
                    }
                    // Called during every composition in which the picker branch is active,
                    // including when the server list is empty and nothing is drawn.
                    onMentionPickerShow?.invoke()
                }
            }
            TextField(value = textInput,
                onValueChange = {
                    if (isTypingaMention(it) == null) {
                        showingMentionPeople = false
                    } else {
                        // The picker is opened only when the text grew, so backspacing into a
                        // mention word updates the query but does not reopen the list.
                        if (textInput.text.length < it.text.length) {
                            showingMentionPeople = true
                        }
                        usersQuery = isTypingaMention(it) ?: ""
                        onMentionText?.invoke(isTypingaMention(it) ?: "")
                    }
                    textInput = if (textInput.text.length>it.text.length){ // Detecting Backspace
                        // The old value is passed because the helper uses the old cursor position
                        // to find the deleted character.
                        val fixedTextFVal = removeFullMentionIfNeeded(textInput,it,users,onMentionRemoved)
                        changeSegmentColor(fixedTextFVal,backgroundColor, colorText)
                    } else {
                        changeSegmentColor(it,backgroundColor, colorText)
                    }
                    onTextChanged?.let { it1 -> it1(textInput.text) }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) {}
                    .background(Color.White),
                readOnly = false,
                placeholder = {},
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.paperclip),
                        contentDescription = "",
                        modifier = Modifier
                            .semantics(mergeDescendants = false) {}
                            .clickable {
                                // The paperclip icon does nothing itself; it only forwards the
                                // click.
                                onAddAttachments?.invoke()
                            },
                        tint = Color(0xFF7D7D7D)
                    )
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = {
                    textInput = changeSegmentColor(
                        TextFieldValue(
                            textInput.text.replaceRange(textInput.selection.min, textInput.selection.max, "\n"),
                            TextRange(textInput.selection.min + 1)
                        ), backgroundColor, colorText
                    )
                    onTextChanged?.invoke(textInput.text)
                }
                ),
                singleLine = false,
                maxLines = 10,
                shape = RoundedCornerShape(30.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Gray,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = Color(0xFFFAFAFA),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        }
    }

}

/**
 * Renders finished text read-only, highlighting every character that falls inside a mention match
 * with the mention colours and medium weight. It also overwrites the shared mentionRegex with one
 * built from these users.
 */
@Composable
fun AlkMentionText(text: String, users: List<User>) {
    val backgroundColor = colorResource(mentionBackgroundColor)
    val colorText = colorResource(mentionTextColor)
    mentionRegex = generateRegexString(users).toRegex()
    val txtFvalue = TextFieldValue("$text", TextRange.Zero)
    // findAll returns a lazy sequence, so each any() call below searches the text again from the
    // start.
    val matchesSequence: Sequence<MatchResult> = mentionRegex!!.findAll(txtFvalue.text)
    val matchesAnnotatedString = buildAnnotatedString {
        txtFvalue.text.forEachIndexed { index, char ->
            if (matchesSequence.any { range -> range.range.contains(index) }) {
                withStyle(
                    SpanStyle(
                        color = colorText,
                        fontWeight = FontWeight.Medium,
                        background = backgroundColor
                    )
                ) {
                    append(char)
                }
            } else {
                append(char)
            }
        }

    }
    Text(text = matchesAnnotatedString)
}

/**
 * Draws one picker row, with an avatar from the thumb URL (an empty URL when there is none, shown
 * with the placeholder drawable) and the user's full name; a tap on the row calls onUserSelected.
 */
@Composable
fun AlkMentionUser(
    user: User,
    onUserSelected: ((User) -> Unit) = {   }
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable {
                onUserSelected.invoke(user)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        AlkImage(circular = true, 
            url = user.profile?.avatar?.thumb ?: "",
            placeholder = R.drawable.v3_user_avatar,
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
                .padding(start = 10.dp)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = user.profile?.fullNameInitialized ?: "",
            modifier = Modifier.padding(end = 10.dp)
        )
    }
}

private fun addMention(
    textFVal: TextFieldValue,
    user: User
): TextFieldValue {
    val textBeforeSelection = textFVal.getTextBeforeSelection(textFVal.text.length)
    val textAfterSelection = textFVal.getTextAfterSelection(textFVal.text.length)
    val lastWord = textBeforeSelection.split(" ").last()
    val index = textBeforeSelection.lastIndexOf(lastWord)
    val switcher =  "@${user.profile?.fullNameInitialized} "
    return textFVal.copy(
        annotatedString = AnnotatedString(textBeforeSelection.take(index).toString() + switcher).plus(textAfterSelection),
        selection = TextRange(index + switcher.length)
    )
}

/**
 * Rebuilds the annotated string character by character from the plain text, so any styling the
 * value carried is replaced by an unstyled copy. It needs mentionRegex to be set.
 */
private fun changeSegmentColor(
    textFVal: TextFieldValue,
    background: Color,
    colorText: Color,
    mentionAdded: Boolean? = false
    ) : TextFieldValue {
    val matchesSequence: Sequence<MatchResult> = mentionRegex!!.findAll(textFVal.text)
    var annotateString = buildAnnotatedString {
        textFVal.text.forEachIndexed { index, char ->
            // Mentions are matched here but left unstyled in the input field
            matchesSequence.forEach { match ->
                if (match.range.contains(index)) {
                }
            }
            append(char)
        }
    }
    // When a mention was added, the cursor sits right after the inserted "@", name and space. That
    // makes the position at least 1, and the cursor lands just before that trailing space.
    return textFVal.copy(
        annotatedString = annotateString,
        selection = if(mentionAdded == true) TextRange(textFVal.selection.min-1) else textFVal.selection
    )
}

fun changeSegmentColorMentions(
    text: String,
    users: List<User>
): SpannedString {
    mentionRegex = generateRegexString(users).toRegex()
    val matchesSequence: Sequence<MatchResult> = mentionRegex!!.findAll(text)
    val biuldSpanString = SpannableStringBuilder().apply {
        text.forEachIndexed { index, char ->
            if (matchesSequence.any { range -> range.range.contains(index) }) {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    length,
                    append(char).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                append(char)
            }
        }
    }
    return SpannedString(biuldSpanString)
}

/**
 * Holds one regex for all callers, so the users list of the most recent builder wins; it stays
 * null until AlkMentionInput, AlkMentionText or changeSegmentColorMentions first runs.
 */
private var mentionRegex: Regex? = null
/**
 * Resource ids only; they are resolved to colours with colorResource inside composables.
 */
private val mentionBackgroundColor = R.color.new_structure_lorsavex_soft
private val mentionTextColor= R.color.v3_blue_06
/**
 * Builds an alternation of quoted full names behind one "@". For example, users "Ann B." and "Joe
 * K." give @(\QAnn B.\E|\QJoe K.\E). Every "*" is then stripped. Users without a name are
 * skipped; any other exception is caught and turned into an empty string.
 */
private fun generateRegexString(users: List<User>): String {
    try {
        var regexString = "@("
        // The separator check uses the size of the filtered list, so no "|" is left after the last
        // name.
        val namedUsers = users.filter { it.profile?.fullNameInitialized != null }
        namedUsers.forEachIndexed { index,user ->
            regexString += Pattern.quote(user.profile?.fullNameInitialized)
            if (namedUsers.size - 1 != index) {
                regexString += "|"
            }
        }
        regexString += ")"
        return regexString.replace("*","")
    } catch (e: java.lang.Exception){
        Log.e("",e.toString())
        return ""
    }
}

private var typingMentionRegex = "[@].{2,}"
private fun isTypingaMention(textFVal: TextFieldValue): String? {
    val textBeforeSelection = textFVal.getTextBeforeSelection(textFVal.text.length)
    val lastWordBeforeSelection = textBeforeSelection.split(" ").last()
    return if (lastWordBeforeSelection.matches(typingMentionRegex.toRegex(setOf(
            RegexOption.IGNORE_CASE)))) {
        // Every "@" in the word is removed, so "@@jo" yields "jo".
        lastWordBeforeSelection.replace("@", "") } else { null }
}

/**
 * Index = old cursor position − 1, the character a backspace with a collapsed cursor deletes. If
 * it lies inside a mention in the old text, the whole mention is cut from the old text, the cursor
 * goes to its start and the new edit is discarded. Otherwise newText is returned unchanged.
 */
private fun removeFullMentionIfNeeded(
    originalText: TextFieldValue,
    newText: TextFieldValue,
    users: List<User>,
    onMentionRemoved: ((User) -> Unit)? = null
) : TextFieldValue {
    // A cursor at 0 gives -1, which no match range contains, so the edit is passed through.
    var inMentionMatchIndex = originalText.getTextBeforeSelection(originalText.text.length).length-1
    var doIntersect = Pair<Int, User?>(-1, null)
    // Regex matches do not overlap, so at most one match contains the index; its ordinal is kept
    // in doIntersect.first.
    mentionRegex!!.findAll(originalText.text).forEachIndexed { index,matches ->
        if (matches.range.contains(inMentionMatchIndex)) {
            val mentionName = originalText.text.substring(matches.range)
            // The user is looked up by the matched text without its leading "@". A name with no
            // matching user still removes the mention, but onMentionRemoved is skipped.
            doIntersect = Pair(index, users.find { it.profile?.fullNameInitialized == mentionName.drop(1)})
        }
    }
    return if(doIntersect.first != -1) {
        doIntersect.second?.let {
            onMentionRemoved?.invoke(it)
        }
        // Example: old "hi @Ann B. x" with the cursor at 10 gives index 9, inside the match at
        // 3..9, so the result is "hi  x" with the cursor at 3. findAll is run again and elementAt
        // picks the same match by its ordinal.
        originalText.copy(
                annotatedString = AnnotatedString(originalText.text.removeRange(mentionRegex!!.findAll(originalText.text).elementAt(doIntersect.first).range)),
                selection = TextRange(mentionRegex!!.findAll(originalText.text).elementAt(doIntersect.first).range.first)
        )
    } else {
        newText
    }
}
