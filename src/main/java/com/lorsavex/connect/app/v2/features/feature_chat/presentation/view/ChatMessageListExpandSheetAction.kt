/*
 * Opens the reactions bottom sheet for one message.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ChatMessageListExpandSheetAction(
    private val coroutineScope: CoroutineScope,
    private val chatMessageList: ChatMessageList,
    private val message: ChatMessage,
    private val chatState: State<ChatState>,
) : Function0<Unit> {

    override fun invoke() {
        // Both steps run in order inside one coroutine. Reactions for the message's node id are
        // requested before the sheet expands. chatState.value is read when the coroutine runs, not
        // when this action was created.
        coroutineScope.launch {
            chatMessageList.viewModel.getMessageReactions(message.node.id)
            chatState.value.modalBottomSheetState.bottomSheetState.expand()
        }
    }
}
