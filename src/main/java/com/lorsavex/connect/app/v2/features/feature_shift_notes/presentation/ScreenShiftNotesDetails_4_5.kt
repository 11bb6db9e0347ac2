/*
 * Renders the detail screen for one shift note and chooses among four states: a loading spinner, a
 * not-found message, an edit form, or a read-only view. The choice follows the view model's
 * loading flag, whether the note is null, and the nullable isEditing flag. The read-only view is
 * one scrolling column. It shows attachments, the author's profile, a shift-note section built
 * from template questions or from plain text, tag chips and image thumbnails, and then the
 * comments. Comment input goes to viewModel.sendComment. A reply/edit banner appears from
 * viewModel.isReplying or isEditing and reads viewModel.commentSelected.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.AlkAttachmentForm
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable.CommentInputV2
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.AlertMessageScreen
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

/**
 * Single entry point for the details body. The loading check comes before the null check, so a
 * note that is still loading is never shown as not found. The caller supplies padding, which is
 * applied to the edit form and to the outer read-only column. The caller also supplies
 * fragmentManager for the form and image previews, context for attachment viewing, and
 * commentsViewModel, which is passed on to viewModel.sendComment with each new comment.
 */
@Composable
fun ShiftNotesDetailsContent(
    viewModel: ShiftNotesViewModel,
    shiftNote: ShiftNote?,
    isEditing: Boolean?,
    padding: PaddingValues,
    navController: NavHostController,
    goToReplies: Boolean,
    fragmentManager: FragmentManager,
    context: Context,
    commentsViewModel: CommentsViewModelCompose
) {
    // While loading is true, only the centred spinner is drawn, even if a note is already
    // available. Nothing else in this function runs until loading turns false.
    if (viewModel.loading) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) { CircularProgressIndicator() }
    }else {
        // A null note after loading ends is treated as not found. The message fills the whole
        // screen and ignores the supplied padding.
        if (shiftNote == null) {
            AlertMessageScreen(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(R.string.shift_notes_not_found_title),
                body = stringResource(R.string.shift_notes_not_found_body)
            )
        } else {
            // isEditing is a nullable Boolean, so only an explicit true opens the form. Both null
            // and false fall through to the read-only view.
            if (isEditing == true) {
                // Reuses the shared note form in edit mode (isCreating = false) with the current
                // note. The trailing lambda is the callback the form is given for leaving the
                // screen.
                ShiftNoteForm(
                    isCreating = false,
                    shiftNote = shiftNote,
                    viewModel = viewModel,
                    navController = navController,
                    goToReplies = goToReplies,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    isEditing = isEditing,
                    fragmentManager = fragmentManager,
                ) {
                    // Pops the back stack, which returns to the previous destination instead of
                    // pushing a new one.
                    navController.popBackStack()
                }
            } else {
                // shiftNote is smart-cast to non-null here, so `it` is the note. Several nested
                // lambdas below shadow `it` (username, tags, attachments), so check each scope
                // before editing references to `it`.
                shiftNote.let {
                    // Remembered so the scroll position survives recomposition. It drives only the
                    // inner info column.
                    val scrollState = rememberScrollState()
                    // Spacing units in dp. A Spacer with padding(x) grows by x on both sides, so
                    // padding(v2MarginBase.dp) yields a 16dp gap and padding(v2MarginS.dp) a 32dp
                    // gap.
                    val v2MarginBase = 8
                    val v2MarginS = 16
                    // Used as both minLines and maxLines for the read-only text fields, so each
                    // one is exactly three lines tall. Choice labels use it only as a maximum.
                    val limitMinMaxLine = 3

                    // The outer column only applies padding. The inner column uses weight(1f) to
                    // take all remaining height and is the part that scrolls.
                    Column(modifier = Modifier.padding(padding)) {
                        //region SHIFT NOTE INFO BLOCK
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .verticalScroll(scrollState)
                        ) {
                            // The attachment form appears whenever attachments is non-null, even
                            // when the list is empty. The thumbnail strip further down appears
                            // only for a non-empty list. Tapping the form hands the whole list and
                            // the context to showAttachments.
                            it.attachments?.let { attachments ->
                                AlkAttachmentForm(attachments = attachments) {
                                    showAttachments(context, attachments)
                                }

                            }

                            // Padding on a Spacer counts on both sides: 8dp becomes a 16dp by 16dp
                            // gap.
                            Spacer(modifier = Modifier.padding(v2MarginBase.dp))

                            //region ROW ITEM PROFILE DETAILS TITLE
                            AlkRowItem(
                                title = stringResource(id = R.string.profile_details),
                                itemsComposable = listOfNotNull(
                                    {
                                            // The title is the profile's display name, or "-" if
                                            // the user or profile is missing. supportingContent is
                                            // null when there is no username; otherwise it is the
                                            // username prefixed with "@", where the inner `it` is
                                            // the username, not the note.
                                            AlkListItem(
                                                title = { OpenSansText(it.user?.profile?.getDisplayName() ?: "-") },
                                                leadingContent = {
                                                    Image(
                                                        painterResource(id = R.drawable.placeholder_avatar),
                                                        contentDescription = null,
                                                        modifier = Modifier.size(48.dp)
                                                    )
                                                },
                                                supportingContent = it.user?.username?.let {
                                                    { OpenSansText(text = "@$it") }
                                                }
                                            )//end ALKLISTItem
                                    },
                                    { OpenSansText(it.user?.role?.name ?: "-") },
                                    {
                                        // All three lambdas in this listOfNotNull are non-null, so
                                        // the profile row always gets three items. A missing
                                        // subject is shown as an empty string.
                                        OpenSansText(text = it.subject ?: "")
                                    }
                                )
                            )//endregion  Row Item Profile Details

                            //region FORM SECTION
                            val data = arrayListOf<@Composable () -> Unit>()

                            // `data` collects composable lambdas, not rendered UI. They run only
                            // where the shift-note row invokes them later. The list is rebuilt on
                            // every recomposition, so it never carries entries over between
                            // passes.
                            if (it.templateConfig != null) {
                                // If questionConfigs is null, nothing is added and the section's
                                // third item renders as an empty column. Each question adds
                                // exactly one lambda, in list order.
                                it.templateConfig?.questionConfigs?.forEach { question ->
                                    //has fixed answers
                                     data.add {
                                         // A question with at least one option is drawn as a
                                         // horizontal choice list. A null or empty options list
                                         // falls to the text-field branch.
                                         when {
                                             question.options?.isNotEmpty() == true -> {
                                                 Column(modifier = Modifier.fillMaxWidth()) {
                                                     // Question text heads the option row. The label may
                                                     // be null here, because only options were checked.
                                                     TextSemiBoldBody(question.text)

                                                     Spacer(modifier = Modifier.padding(v2MarginBase.dp))

                                                     // Options scroll horizontally. Each option box
                                                     // requests fillMaxWidth inside the LazyRow.
                                                     LazyRow(modifier = Modifier.fillMaxWidth()) {
                                                         // The selected option is the one whose index field
                                                         // equals indexChosenByUser, not its position in the
                                                         // list. For example, indexChosenByUser = 2 selects
                                                         // the option with index 2 wherever it sits. With no
                                                         // chosen index, no option is selected.
                                                         items(question.options ?: listOf()) { item ->

                                                             val isSelected = question.indexChosenByUser?.let { index ->
                                                                 item.index == index
                                                             } ?: run {
                                                                 // No answer recorded means every option is drawn
                                                                 // unselected.
                                                                 false
                                                             }

                                                             // The outer box only sets spacing. It is a fixed
                                                             // 56dp tall, and its horizontal padding depends on
                                                             // selection.
                                                             Box(
                                                                 modifier = Modifier
                                                                     .height(56.dp)
                                                                     .fillMaxWidth()
                                                                     .then(
                                                                         if (isSelected) {
                                                                             // A selected option keeps 8dp top and bottom but
                                                                             // only 8 / 2 = 4dp at the sides, so its filled shape
                                                                             // spans 8dp more width than an unselected one.
                                                                             Modifier.padding(
                                                                                 vertical = v2MarginBase.dp,
                                                                                 horizontal = (v2MarginBase / 2).dp
                                                                             )
                                                                         } else {
                                                                             // An unselected option gets a uniform 8dp inset.
                                                                             Modifier.padding(v2MarginBase.dp)
                                                                         }
                                                                     )
                                                                     .background(
                                                                         color = Color.Transparent
                                                                     )
                                                             )
                                                             {
                                                                 // The row carries the visible chip: 56dp tall,
                                                                 // content centred vertically, with a fill or a
                                                                 // border depending on selection.
                                                                 Row(
                                                                     modifier = Modifier
                                                                         .height(56.dp)
                                                                         .fillMaxWidth()
                                                                         .then(
                                                                             if (isSelected) {
                                                                                 // Selected: a solid v3_blue_05 fill with 16dp
                                                                                 // rounded corners and no border.
                                                                                 Modifier.background(
                                                                                     color = colorResource(
                                                                                         R.color.v3_blue_05
                                                                                     ),
                                                                                     shape = RoundedCornerShape(16.dp)
                                                                                 )
                                                                             } else {
                                                                                 // A plain Modifier leaves the chain unchanged, so
                                                                                 // the unselected chip gets no fill.
                                                                                 Modifier
                                                                             }
                                                                         )
                                                                         .then(
                                                                             if (!isSelected) {
                                                                                 // Unselected: a 1dp v3_blue_04 outline with the same
                                                                                 // 16dp corners. Fill and border are mutually
                                                                                 // exclusive.
                                                                                 Modifier.border(
                                                                                     width = 1.dp,
                                                                                     shape = RoundedCornerShape(16.dp),
                                                                                     brush = SolidColor(
                                                                                         value = colorResource(
                                                                                             R.color.v3_blue_04
                                                                                         )
                                                                                     )
                                                                                 )
                                                                             } else {
                                                                                 // Selected chips skip the border.
                                                                                 Modifier
                                                                             }
                                                                         ),
                                                                     verticalAlignment = Alignment.CenterVertically

                                                                 ) {

                                                                     // Horizontal padding of 8dp on a Spacer gives a 16dp
                                                                     // gap before the selection circle.
                                                                     Spacer(modifier = Modifier.padding(horizontal = v2MarginBase.dp))
                                                                     // The circle reflects the same isSelected value as
                                                                     // the chip styling.
                                                                     IconAlkSelectedCircle(
                                                                         modifier = Modifier
                                                                             .size(24.dp),
                                                                         selected = isSelected
                                                                     )

                                                                     Spacer(modifier = Modifier.padding(horizontal = v2MarginBase.dp))

                                                                     // Option labels are cut off after three lines.
                                                                     TextSemiBoldBody(
                                                                         maxLines = limitMinMaxLine,
                                                                         text = item.value
                                                                     )
                                                                 }
                                                             }
                                                         }
                                                     }
                                                 }
                                             }
                                             else -> {
                                                 // There is no options then it's a text field
                                                 question.text?.let {
                                                     // If the question has no text, nothing is drawn for
                                                     // it, even though its lambda was added to `data`.
                                                     // The field is read-only and prefilled with the
                                                     // user's answer, with the question hint as its hint.
                                                     // Inside this let, `it` is the question text.
                                                     AlkTextFieldV2(
                                                         label = it,
                                                         hintTextField = question.questionHint,
                                                         readOnly = true,
                                                         prefillText = question.answerText,
                                                         isEditing = true,
                                                         maxLines = limitMinMaxLine,
                                                         minLines = limitMinMaxLine,
                                                         errorText = "",
                                                         lastItem = false,
                                                         editable = null,
                                                         onShowNoEditableMessage = {}
                                                     )
                                                 }
                                             }
                                         }
                                    }
                                }
                            } else {
                                // Without a template, the section shows a single read-only field
                                // holding the note's free text, with the message string as both
                                // label and hint.
                                data.add {
                                    AlkTextFieldV2(
                                        label = stringResource(id = R.string.message),
                                        hintTextField = stringResource(id = R.string.message),
                                        readOnly = true,
                                        prefillText = it.text,
                                        isEditing = true,
                                        maxLines = limitMinMaxLine,
                                        minLines = limitMinMaxLine,
                                        errorText = "",
                                        lastItem = false,
                                        editable = null,
                                        onShowNoEditableMessage = {}
                                    )
                                }
                            }

                            // The section holds up to three items: a header (template name or tag
                            // link), a tag chip row that listOfNotNull drops when there are no
                            // tags, and the collected `data` content.
                            AlkRowItem(
                                title = stringResource(R.string.shiftnote),
                                itemsComposable = listOfNotNull(
                                    {
                                        // With a template, the header is just the template's name,
                                        // or an empty string if the name is null.
                                        if (it.templateConfig != null) {
                                            OpenSansText(text = it.templateConfig?.name ?: "")
                                        } else {
                                            // Without a template, the header is a full-width,
                                            // right-aligned row showing the first tag and an
                                            // arrow. Tapping it does something only when tags is
                                            // non-empty. In that case it navigates to the shift
                                            // notes list route, filtered by the first tag.
                                            Row(
                                                modifier = Modifier
                                                    .clickable {
                                                        // If tag selected nav to another list of notes
                                                        // else follow
                                                        it.tags?.takeIf { it.isNotEmpty() }?.let { tags ->
                                                            CommonMethods.onSelectMethodsNavController(
                                                                NavigationController.ROUTE_SHIFT_NOTES_LIST
                                                            ) {
                                                                // Only the first tag is passed on, under the keys
                                                                // tagId, tag_name, tag_color and tag_short_desc. Any
                                                                // other tags are ignored by this navigation.
                                                                CommonMethods.bundleOf(
                                                                    "tagId" to tags.first().id,
                                                                    "tag_name" to tags.first().text,
                                                                    "tag_color" to tags.first().getColor(),
                                                                    "tag_short_desc" to tags.first().text //Don't have "short desc"
                                                                )
                                                            }
                                                        }
                                                    }
                                                    .fillMaxWidth()
                                                ,
                                                verticalAlignment = Alignment.CenterVertically,
                                                horizontalArrangement = Arrangement.End
                                            ) {
                                                // Shows the first tag's text, or an empty string if
                                                // there are no tags, so the row can display only the
                                                // arrow.
                                                OpenSansText(
                                                    text = it.tags?.firstOrNull()?.text ?: "",
                                                    modifier = Modifier.padding(horizontal = 4.dp)
                                                )
                                                // The arrow uses the shared row-item style so it
                                                // matches other list rows.
                                                CommonComponents.AlkArrowRight(
                                                    modifier = Modifier
                                                        .padding(horizontal = 8.dp),
                                                    style = CommonMethods.alkRowItemStyle
                                                )
                                            }
                                        }
                                    },
                                    if (!it.tags.isNullOrEmpty()) {
                                        {
                                            // One coloured chip per tag, scrolling horizontally.
                                            // This item exists only when tags is non-null and
                                            // non-empty.
                                            LazyRow(
                                                modifier = Modifier.fillMaxWidth()
                                            ) {
                                                items(it.tags ?: listOf()) { tag ->

                                                    var couldBeShotFlag = true

                                                    // couldBeShotFlag is true only when there is exactly
                                                    // one tag and the note has no template. For example,
                                                    // one tag with no template gives a 50dp-radius pill,
                                                    // while two tags, or one tag on a template note,
                                                    // give 8dp-radius boxes.
                                                    it.tags?.size?.let { sizeFlag ->
                                                        couldBeShotFlag = if (sizeFlag > 1) false else {
                                                            it.templateConfig == null
                                                        }
                                                    }


                                                    // The chip's background colour comes from the tag
                                                    // itself. The corner radius depends on the flag.
                                                    Box(
                                                        modifier = Modifier
                                                            .wrapContentSize()
                                                            .padding(8.dp)
                                                            .background(
                                                                Color(tag.getColor()),
                                                                RoundedCornerShape(
                                                                    if (couldBeShotFlag) {
                                                                        // A 50dp radius is larger than a short chip's
                                                                        // half-height, so the ends render fully round.
                                                                        50.dp
                                                                    } else {
                                                                        // Rounded-rectangle corners are used when several
                                                                        // tags are shown or a template is present.
                                                                        8.dp
                                                                    }
                                                                )
                                                            ),
                                                        contentAlignment = Alignment.Center
                                                    ) {
                                                        // All chip text uses v3_grey_11, whatever the tag
                                                        // colour. A null tag text shows as empty.
                                                        Text(
                                                            modifier = if (couldBeShotFlag) {
                                                                // The pill form hugs its text with 4dp vertical and
                                                                // 8dp horizontal insets.
                                                                Modifier.padding(vertical = 4.dp, horizontal = 8.dp)
                                                            } else {
                                                                // The non-pill form lets the text fill the chip with
                                                                // an 8dp inset on every side.
                                                                Modifier
                                                                    .fillMaxSize()
                                                                    .padding(8.dp)
                                                            },
                                                            text = tag.text ?: "",
                                                            color = colorResource(id = R.color.v3_grey_11)
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Returning null here makes listOfNotNull drop the tag row
                                        // entirely, so the section has two items instead of three.
                                        null
                                    },
                                    {
                                        // This is where the lambdas collected in `data` actually
                                        // render, indented 8dp and spaced 16dp apart.
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = v2MarginBase.dp),
                                            verticalArrangement = Arrangement.spacedBy(v2MarginS.dp)
                                        ) {
                                            // Invocation order follows insertion order, so
                                            // questions appear in the same order as
                                            // questionConfigs.
                                            data.forEach {
                                                it.invoke()
                                            }
                                        }//end SupportingContent
                                    }
                                )
                            )//endregion

                            // The thumbnail strip is skipped for both null and empty lists, unlike
                            // the attachment form at the top, which needs only non-null.
                            if (!it.attachments.isNullOrEmpty()) {
                                // A padding(16.dp) Spacer gives a 32dp gap before the heading.
                                Spacer(modifier = Modifier.padding(v2MarginS.dp))
                                // Section heading in 14sp semi-bold Open Sans.
                                Text(
                                    text = stringResource(id = R.string.attachments),
                                    color = colorResource(id = R.color.v3_grey_10),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(600),
                                    fontFamily = openSansFamily
                                )
                                // This gap uses height rather than padding, so it is 8dp, not
                                // 16dp.
                                Spacer(modifier = Modifier.height(v2MarginBase.dp))
                                LazyRow {
                                    // Inside this lambda `it` is a single attachment. Attachments
                                    // without a uri produce an empty item and no thumbnail.
                                    items(it.attachments ?: listOf()) {
                                        it.uri?.let { uri ->
                                            CommonComponents.AlkAsyncImage(
                                                modifier = Modifier
                                                    .padding(4.dp)
                                                    .size(56.dp)
                                                    .clickable {
                                                        // Tapping a 56dp thumbnail previews that single
                                                        // image through the supplied fragment manager.
                                                        CommonMethods.showImage(uri, fragmentManager)
                                                    }
                                            )
                                        }
                                    }
                                }
                            }
                            //endregion FORM SECTION

                            Spacer(modifier = Modifier.padding(v2MarginS.dp))

                            //region COMMENT BLOCK
                            Box(
                                modifier = Modifier
                                    .height(1.dp)
                                    .fillMaxWidth()
                                    .background(colorResource(id = R.color.v3_grey_02))
                            )

                            // After the 1dp v3_grey_02 divider, this 32dp gap separates the note
                            // content from the comments.
                            Spacer(modifier = Modifier.padding(v2MarginS.dp))

                            // Comments heading: 16sp semi-bold with a 22sp line height, inset 16dp
                            // to line up with the comment column.
                            Text(
                                text = stringResource(id = R.string.comments),
                                modifier = Modifier.padding(horizontal = v2MarginS.dp),
                                color = colorResource(id = R.color.v3_grey_10),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(600),
                                fontFamily = openSansFamily,
                                lineHeight = 22.sp
                            )

                            // The comment list, the optional banner and the input all share this
                            // 16dp side inset and 24dp bottom padding.
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = v2MarginS.dp)
                                    .padding(bottom = 24.dp)
                            ) {
                                // Receives the whole note. The banner and input are placed after
                                // it, below the comments.
                                commentComponent(it)

                                // Banner with the comment being replied to or edited
                                if (viewModel.isReplying || viewModel.isEditing) {
                                    // Shown whenever either view model flag is set. Its content
                                    // comes from viewModel.commentSelected, so a null selection
                                    // still shows the banner, with empty text.
                                    Column(
                                        modifier = Modifier
                                            .wrapContentHeight()
                                            .padding(horizontal = v2MarginS.dp, vertical = v2MarginBase.dp)
                                    ) {
                                        // The outer box paints v3_blue_03 with 8dp corners. The
                                        // row inside starts 8dp in, so only an 8dp strip of that
                                        // blue stays visible on the left edge.
                                        Box(
                                            modifier = Modifier.background(
                                                colorResource(id = R.color.v3_blue_03),
                                                RoundedCornerShape(v2MarginBase.dp)
                                            )
                                        ) {
                                            // The row clips only its right-hand corners, then
                                            // fills with a near-white background. Its rounded
                                            // right edge meets the outer box's rounded corners,
                                            // and the blue strip stays on the left.
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(start = v2MarginBase.dp)
                                                    .clip(
                                                        RoundedCornerShape(
                                                            topEnd = v2MarginBase.dp,
                                                            bottomEnd = v2MarginBase.dp
                                                        )
                                                    )
                                                    .background(Color(0xFFFAFAFA)),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // This 8dp spacer keeps the text away from the blue
                                                // strip.
                                                Spacer(modifier = Modifier.width(v2MarginBase.dp))
                                                // weight(1f) gives the text all remaining width and
                                                // keeps the close button at the end of the row.
                                                Column(
                                                    modifier = Modifier
                                                        .weight(1f)
                                                        .wrapContentHeight()
                                                ) {
                                                    // The author's name appears only when replying; an
                                                    // edit shows just the text. Missing first and last
                                                    // names become empty strings, so the line can be a
                                                    // single space.
                                                    if (viewModel.isReplying) {
                                                        Text(
                                                            text = "${viewModel.commentSelected?.user?.profile?.firstName ?: ""} ${viewModel.commentSelected?.user?.profile?.lastName ?: ""}",
                                                            color = colorResource(id = R.color.v3_black),
                                                            fontWeight = FontWeight(700)
                                                        )
                                                    }
                                                    // Shows the selected comment's text, or nothing if
                                                    // there is no selection or the text is null.
                                                    Text(
                                                        text = viewModel.commentSelected?.text ?: "",
                                                        color = colorResource(id = R.color.v3_grey_10)
                                                    )
                                                }
                                                // The close button calls clearCommentSelected and
                                                // does nothing else.
                                                IconButton(onClick = { viewModel.clearCommentSelected() }) {
                                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                                }
                                            }
                                        }
                                    }
                                }

                                // The input starts empty, with no attachment button. Each
                                // submitted comment goes to viewModel.sendComment together with
                                // the comments view model and the current note.
                                CommentInputV2(
                                    text = "",
                                    showAttachmentButton = false
                                ) { comment ->
                                    viewModel.sendComment(comment, commentsViewModel, it)
                                }
                            }//end column
                            //endregion
                        }
                        //endregion
                    }
                }
            }
        }
    }
}
