/*
 * Builds the chat screen's top bar for the currently selected room. It finds that room in the
 * shared state, derives a typing subtitle from its typers, reads the submenu flags from the chat
 * state, and passes these to AlkChatToolbarV2 along with message actions, most of them built by
 * chatMessageList. Reading each State's value inside invoke makes the toolbar recompose when those
 * values change. The action lambdas read selectedMessageId and the other MutableStates only when
 * tapped, so they act on the selection at that moment.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.ui.legacy.compose.AlkChatToolbarV2
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChatToolbarContent(
    private val sharedState: State<SharedState>,
    private val chatState: State<ChatState>,
    private val isAudioMessage: MutableState<Boolean>,
    private val isPoll: MutableState<Boolean>,
    private val selectedMessageId: MutableState<String>,
    private val chatMessageList: ChatMessageList,
    private val showReactions: MutableState<Boolean>,
    private val screenHeightPx: Int,
    private val coroutineScope: CoroutineScope,
    private val showForwardDialog: MutableState<Boolean>,
    private val showDeleteMessageDialog: MutableState<Boolean>,
) {

    @Composable
    fun invoke() {
        // Takes the first room whose node id equals the selected room id; with no match the title
        // falls back to an empty string and the subtitle is null.
        val selectedRoom = sharedState.value.chatRooms.chatRooms.find {
            it.node?.id == sharedState.value.selectedRoom
        }
        val typers = selectedRoom?.node?.typers
        // The subtitle is null when there are no typers, so the toolbar shows no typing line.
        val isTyping = if (typers.isNullOrEmpty() || selectedRoom?.node?.typers?.isEmpty() == true) {
            null
        } else {
            // Only typing events from the last 2.5 seconds count
            val isRecentTyping = selectedRoom?.node?.typers?.any {
                (it.date?.time ?: 0L) >= System.currentTimeMillis() - 2500
            } ?: true
            
            // A typer with no date counts as time 0 and is never recent. At now = 10000 ms, a date
            // of 8000 counts (8000 >= 7500) but 7000 does not; if no typer is recent the subtitle
            // is null.
            if (!isRecentTyping) {
                null
            } else {
                // Rooms of kind "gp" name who is typing; any other kind shows the plain
                // "typing..." text.
                if (selectedRoom?.node?.kind == "gp") {
                    if (selectedRoom?.node?.typers?.isEmpty() == true) {
                        null
                    } else {
                        // One typer gives "A is typing..."; several are deduplicated by name and
                        // joined with the default ", " separator, giving "A, B are typing...".
                        val names = if (selectedRoom?.node?.typers?.size == 1) {
                            val typer = selectedRoom?.node?.typers?.first()?.name
                            "$typer is typing..."
                        } else {
                            val namesList = selectedRoom?.node?.typers
                                ?.distinctBy { it.name }
                                ?.joinToString { it.name ?: "" }
                            "$namesList are typing..."
                        }
                        names
                    }
                } else {
                    "typing..."
                }
            }
        }

        val senderName = selectedRoom?.node?.name ?: ""
        val profileIcon = selectedRoom?.node?.avatar
        val openIncomingSubmenu = chatState.value.openIncomingSubmenu
        val openOutgoingSubmenu = chatState.value.openOutgoingSubmenu

        val isAudio = isAudioMessage.value
        val isPollMessage = isPoll.value
        // Passed as isGP: true only in "gp" rooms where the selected message's author id equals
        // the current user's id, otherwise false.
        val isUserInGroup = if (selectedRoom?.node?.kind == "gp") {
            val selectedMessage = sharedState.value.messages.find { message ->
                message.node?.id == selectedMessageId.value
            }
            selectedMessage?.node?.user?.id == sharedState.value.currentUser?.id
        } else {
            false
        }

        // The copy action serves both the incoming and the outgoing message menus.
        val copyAction: () -> Unit = {
                val content = sharedState.value.messages.find {
                    // Copies the selected message's content, or an empty string when no message
                    // matches, then hides reactions and closes both submenus before collapsing the
                    // sheet.
                    it.node?.id == selectedMessageId.value
                }?.node?.content ?: ""
                chatMessageList.copyTextToClipboard(content)

                showReactions.value = false
                chatMessageList.viewModel.setOpenOutgoingSubmenu(false)
                chatMessageList.viewModel.setOpenIncomingSubmenu(false)

                if (chatState.value.modalBottomSheetState.bottomSheetState.requireOffset() < screenHeightPx) {
                    // The offset is below screenHeightPx only while the bottom sheet is at least
                    // partly on screen; collapse suspends, so it runs in a coroutine on
                    // coroutineScope.
                    coroutineScope.launch {
                        // Exceptions thrown while the sheet collapses are printed instead of
                        // propagating out of the launched coroutine.
                        try {
                            chatState.value.modalBottomSheetState.bottomSheetState.collapse()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        // The read-receipt action closes the menus and stores the selected message id in the view
        // model. It then adds ReadReceiptScreen over R.id.main_content with a back-stack entry, so
        // pressing back removes it and returns to the chat.
        AlkChatToolbarV2(
            title = senderName,
            subTitle = isTyping,
            user = profileIcon,
            activity = chatMessageList.activity,
            upButton = true,
            onUpClicked = chatMessageList.exitChatAction(showReactions),
            showIncomingMessageOptions = openIncomingSubmenu,
            onReport = chatMessageList.reportContentAction(showReactions),
            onReply = chatMessageList.replyMessageAction(
                screenHeightPx,
                coroutineScope,
                selectedMessageId,
                showReactions,
                chatState,
            ),
            isPoll = isPollMessage,
            isGP = isUserInGroup,
            onForward = chatMessageList.forwardMessageAction(
                showReactions,
                showForwardDialog,
            ),
            onReadReceipt = {
                showReactions.value = false
                chatMessageList.viewModel.setOpenOutgoingSubmenu(false)
                chatMessageList.viewModel.setOpenIncomingSubmenu(false)

                chatMessageList.viewModel.setSelectedMessageForReadReceipt(selectedMessageId.value)
                val fragment = ReadReceiptScreen()
                val fragmentTransaction = chatMessageList.requireFragmentManager().beginTransaction()
                fragmentTransaction.add(
                    R.id.main_content,
                    fragment,
                    "ReadReceiptScreen",
                )
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            },
            onCopyIncoming = copyAction,
            showOutgoingMessageOptions = openOutgoingSubmenu,
            isAudioMessage = isAudio,
            onCopyOutgoing = copyAction,
            onEdit = chatMessageList.editMessageAction(
                screenHeightPx,
                coroutineScope,
                selectedMessageId,
                sharedState,
                showReactions,
                chatState,
            ),
            onDelete = chatMessageList.deleteMessageAction(
                screenHeightPx,
                coroutineScope,
                showDeleteMessageDialog,
                showReactions,
                chatState,
            ),
        )
    }
}
