/*
 * Renders a comment composer made of a mention-aware text input, a thumbnail strip of attachments,
 * a progress bar and a send button. The text, the typed mention ids and the attachments live in
 * remembered Compose state. The input callbacks fill that state, and the send button turns it into
 * a commentWithMentions for onSendClicked and then resets it. Attachments arrive by two paths:
 * picking a file in the input, which starts manageFileUpload and swaps in the file it returns, and
 * CommentsResetInput events on the application bus, which replace the whole list.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.session.StaffList
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.commentWithMentions
import com.lorsavex.connect.app.core.model.comms.CommentsResetInput
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.ScrollToBottomEvent
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.ui.legacy.compose.AlkMentionInputV2
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.manageFileUpload
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.core.ui.compose.buttons.AlkIconButton
import com.lorsavex.connect.app.v2.core.ui.compose.list.AlkSmallImageCarrousel
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.apollographql.apollo.api.Input

import kotlinx.coroutines.launch

import okhttp3.internal.toImmutableList

/**
 * With useComponentClear true, each send also rebuilds the input through the clear flag; with it
 * false, the same input stays on screen and is emptied through its text argument.
 */
@Composable
fun CommentInputV2(
    modifier: Modifier = Modifier,
    text: String? = "",
    user: User? = UserSession.currentUser,
    hint: String? = stringResource(id = R.string.write_your_comment_here),
    useComponentClear: Boolean = true,
    isReplying: Boolean = false,
    disableAttachments: Boolean = false,
    onSendClicked: (commentWithMentions) -> Unit
) {

    val context = LocalContext.current
    // The remember has no key, so text seeds the input only on first composition, and later
    // changes to the text argument are ignored.
    var comment by remember {
        mutableStateOf(text)
    }


    // Each send flips this flag rather than setting it. Flipping it swaps the input between two
    // call sites below, so Compose drops the old input's internal state and creates a fresh one.
    var clear by remember { mutableStateOf(false) }
    // Only onTextChanged sets this, so it starts false even when text is prefilled, and Send stays
    // off until the user edits.
    var enabled by remember { mutableStateOf(false) }

    // Holds mentioned user ids in the order they were added. A user mentioned twice appears twice,
    // and removing a mention drops only the first matching id.
    val mentionsTyped = remember { mutableStateListOf<String>() }
    val attachmentList = remember { mutableStateListOf<File>() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Read only for the current user's id when filtering mention candidates in the second input
    // branch.
    val sharedState by LorsavexKotlinApp.sharedViewModel.sharedState.collectAsState()

    val coroutineScope = rememberCoroutineScope()

    val bus =
        (LorsavexApplication.getContext() as LorsavexApplication)
            .bus().toObservable()

    // The check matches the exact class, so subclasses of CommentsResetInput are ignored. The list
    // swap is posted to the UI thread so the Compose state list is changed there, whatever thread
    // the bus delivers on.
    fun onEvent(event: Any) {
        if (event.javaClass == CommentsResetInput::class.java) {
            ThreadUtils.runOnUiThread {
                attachmentList.clear()
                attachmentList.addAll((event as CommentsResetInput).attachments)
            }
        }
    }

    // Keyed on Unit, so it subscribes once per entry into composition and disposes of the
    // subscription when the composer leaves, even though bus is rebuilt on each recomposition.
    DisposableEffect(Unit) {
        val subscription = bus.subscribe { event ->
            onEvent(event)
        }
        onDispose { subscription.dispose() }
    }



    // The strip is hidden while disableAttachments is true, even when attachments exist; the
    // progress bar below does not check that flag.
    if (attachmentList.isNotEmpty() && !disableAttachments) {
        AlkSmallImageCarrousel(
            attachmentList, true,
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            onSelected = { index ->
                if (attachmentList.isNotEmpty() && attachmentList.all { it.status == File.Status.LORSAVEX || it.status == File.Status.ATTACHED }) {
                    // Opens the viewer fragment with the attachment list and the tapped index.
                    val fragment = AlkCarrousel.newInstance(
                        attachmentList.toImmutableList(),
                        index
                    )
                    // If no activity is found, the safe calls skip the transaction. The back-stack
                    // entry lets Back remove the viewer.
                    context.findActivity()?.supportFragmentManager?.beginTransaction()?.apply {
                        add(R.id.main_content, fragment, "AlkCarrousel")
                        addToBackStack(null)
                    }?.commit()
                }
            },
            removeFile = {
                attachmentList.removeAt(it)
            }
        )

        Spacer(
            modifier = Modifier.height(16.dp)
        )
    }

    // Example: statuses [ATTACHED, any other] show the bar, ignore thumbnail taps and disable Send
    // until the second file reaches LORSAVEX or ATTACHED.
    if (attachmentList.any { it.status != File.Status.LORSAVEX && it.status != File.Status.ATTACHED }) {
        Spacer(modifier = Modifier.height(8.dp))
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .height(8.dp), color = Color(0xFF636363),
            backgroundColor = Color(0xFFF0F0F0)
        )
    }


    // Bottom alignment pins the send button to the row's bottom edge, and its offset below lifts
    // it a further 4dp.
    Row(modifier = modifier, verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.Start) {


        val mentionModifier = Modifier
            .weight(1f)
            .semantics {
                // Both branches share this modifier, so the input keeps the same content
                // description whichever branch is shown.
                contentDescription = "comment_input"
            }

        // Reached after every other send when useComponentClear is true. Text is forced empty
        // here, while the else branch shows comment, which the send handler has also emptied.
        if (clear && useComponentClear) {


            AlkMentionInputV2(
                text = "",
                users = StaffList.userList.toList().filter { it.id != UserSession.currentUser.id },
                modifier = mentionModifier,
                onTextChanged = {
                    comment = it
                    enabled = it.isNotBlank()
                },
                onMentionAdded = {
                    mentionsTyped.add(it.id!!)
                },
                onMentionRemoved = {
                    mentionsTyped.remove(it.id!!)
                },
                onMentionPickerShow = {
                    (LorsavexApplication.getContext() as LorsavexApplication)
                        .bus()
                        .send(ScrollToBottomEvent())
                },
                onAttachmentsSelected = {
                    attachmentList.clear()
                    attachmentList.add(it)
                    coroutineScope.launch {
                        // Keeps one attachment at a time: the picked file shows at once, then is
                        // replaced by the file that manageFileUpload passes back.
                        manageFileUpload(it) { returnedFile ->
                            attachmentList.clear()
                            attachmentList.add(returnedFile)
                        }
                    }
                },
                isReplying = isReplying,
                disableAttachmentButton = disableAttachments
            )


        } else {

            AlkMentionInputV2(
                text = comment,
                users = StaffList.userList.toList().filter { it.id != sharedState.currentUser?.id },
                modifier = mentionModifier,
                onTextChanged = { comment = it; enabled = it.isNotBlank() },
                onMentionAdded = { mentionsTyped.add(it.id!!) },
                onMentionRemoved = { mentionsTyped.remove(it.id!!) },
                onMentionPickerShow = {
                    (LorsavexApplication.getContext() as LorsavexApplication)
                        .bus()
                        .send(ScrollToBottomEvent())
                },
                onAttachmentsSelected = {
                    attachmentList.clear()
                    attachmentList.add(it)
                    coroutineScope.launch {
                        manageFileUpload(it) { returnedFile ->
                            attachmentList.clear()
                            attachmentList.add(returnedFile)
                        }
                    }
                },
                isReplying = isReplying,
                disableAttachmentButton = disableAttachments
            )
        }

        Spacer(modifier = Modifier.width(8.dp))
        val buttonModifier = Modifier
            .width(48.dp)
            .offset(0.dp, (-4).dp)

        // Send needs non-blank text and every attachment in LORSAVEX or ATTACHED status. An empty
        // list passes `all`, so text alone is enough.
        val buttonEnabled = enabled && attachmentList.all {
            it.status == File.Status.LORSAVEX || it.status == File.Status.ATTACHED
        }
        // On click, it builds the mentions and hands text, mentions and attachments to
        // onSendClicked. It then clears the mentions, text and attachments, disables Send and
        // flips clear, so the next composition shows an empty composer.
        AlkIconButton(modifier = buttonModifier,
            enabled = buttonEnabled,
            icon = R.drawable.send_1,
            onClick = {
                val mentions: MutableList<InputMention> = ArrayList()
                for (it in mentionsTyped) {
                    // Each tracked id becomes one InputMention whose target is set through
                    // Input.optional, in the order the mentions were added.
                    val mentionInput =
                        InputMention
                            .builder()
                            .targetedAtInput(Input.optional(it))
                            .build()
                    mentions.add(mentionInput)
                }

                onSendClicked(commentWithMentions(comment, mentions, attachmentList))

                mentionsTyped.clear()
                clear = !clear
                enabled = false
                comment = ""
                attachmentList.clear()
                if (keyboardController != null) {
                    // The controller is null where no soft keyboard controller is provided, and
                    // then hiding is skipped.
                    keyboardController.hide()
                }
            })


    }
}

@Preview(showBackground = true)
@Composable
private fun CommentInputPreview() {
    LorsavexTheme {
        // The first instance starts with text carrying mention markup, and the second starts
        // empty; both send handlers do nothing.
        Column {

            CommentInputV2(Modifier.fillMaxWidth(), "Texto con lorsavex:@{@id:\"example0000user0000id0001\", @fullName:\"Jane Sample\""){

            }

            CommentInputV2(Modifier.fillMaxWidth(), "") {

            }

        }
    }
}
