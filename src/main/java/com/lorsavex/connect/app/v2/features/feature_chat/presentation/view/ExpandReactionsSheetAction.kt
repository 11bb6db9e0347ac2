/*
 * Opens the reactions bottom sheet for one message. Each call launches a coroutine in the given
 * scope that asks the view model for the message's reactions and then expands the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExpandReactionsSheetAction(
    private val coroutineScope: CoroutineScope,
    private val chatMessageList: ChatMessageList,
    private val message: ChatMessage,
    private val chatState: State<ChatState>,
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            chatMessageList.viewModel.getMessageReactions(message.node.id)
            // The chat state is read inside the coroutine, so the sheet used is the current one.
            // expand() is a suspending call, which is why the launch is needed.
            readChatState(chatState).modalBottomSheetState.bottomSheetState.expand()
        }
    }
}
