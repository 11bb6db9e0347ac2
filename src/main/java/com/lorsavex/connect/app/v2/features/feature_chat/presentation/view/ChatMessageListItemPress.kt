/*
 * The row's message is read from the shared list by index and written into caller-owned state
 * holders for the id, audio flag, poll flag, index and press offset. The view model is then told
 * to open the outgoing or incoming submenu. The message argument is only used to check for
 * deletion; every other value comes from sharedState.messages[index].
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.core.model.comms.ChatMessage

// Press handler for a message row: selects the message and opens the matching submenu at the press position.
internal class ChatMessageListItemPress(
    private val message: ChatMessage,
    private val index: Int,
    private val chatMessageList: ChatMessageList,
    private val sharedState: State<SharedState>,
    private val selectedMessageId: MutableState<String>,
    private val isAudioMessage: MutableState<Boolean>,
    private val showReactions: MutableState<Boolean>,
    private val isPoll: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val componentPosition: MutableState<Offset>,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        // A deleted message ignores the press: no state changes and no submenu opens.
        if (message.node.deletedAt != null) return
        // The index must be in range of sharedState.messages, or this lookup throws.
        selectedMessageId.value   = sharedState.value.messages[index].node.id
        // Only the first attachment decides the audio flag; an empty file list gives false before
        // first() is reached.
        isAudioMessage.value      = sharedState.value.messages[index].node.files.isNotEmpty() &&
            sharedState.value.messages[index].node.files.first().isAudio
        showReactions.value       = true
        isPoll.value              = sharedState.value.messages[index].node.poll != null
        // A message whose author id equals the current user's id opens the outgoing submenu; any
        // other opens the incoming one.
        if (sharedState.value.messages[index].node.user.id ==
            sharedState.value.currentUser?.id
        ) {
            chatMessageList.viewModel.setOpenOutgoingSubmenu(true)
        } else {
            chatMessageList.viewModel.setOpenIncomingSubmenu(true)
        }
        selectedIndex.value       = index
        componentPosition.value   = position
    }
}
