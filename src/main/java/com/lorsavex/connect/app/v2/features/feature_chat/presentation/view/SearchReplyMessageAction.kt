/*
 * Jumps to the message that a given message replies to. It looks the original up among the loaded
 * messages in shared state. If it is found, a coroutine scrolls the list to it through
 * ScrollToReplyAction. Otherwise the search is handed to the app-wide shared view model and the
 * room's messages are reloaded.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchReplyMessageAction(
    private val message: ChatMessage,
    private val chatMessageList: ChatMessageList,
    private val coroutineScope: CoroutineScope,
    private val sharedState: State<SharedState>,
    private val listState: LazyListState,
) : () -> Unit {

    override fun invoke() {
        val originalMessage =
            readSharedState(sharedState).messages.find {
                // Matches on id only; the first loaded message with the replied-to id wins.
                it.node?.id == message.node.repliedTo.id
            }
        if (originalMessage == null) {
            // Replied-to message is not loaded: switch to search mode and reload the room
            LorsavexKotlinApp.sharedViewModel.setSearchMessageID(message.node?.repliedTo?.id)
            LorsavexKotlinApp.sharedViewModel.setSearchMessageMode(true)
            // A null room id is passed here as an empty string, and then the next line fetches no
            // messages.
            LorsavexKotlinApp.sharedViewModel.updateSelectedRoom(chatMessageList.roomID ?: "")
            chatMessageList.roomID?.let { chatMessageList.viewModel.getRoomMessages(it) }
        } else {
            // Scrolling runs in the caller's scope, so it ends if that scope is cancelled.
            coroutineScope.launch {
                ScrollToReplyAction(
                    chatMessageList,
                    listState,
                    message,
                    sharedState
                ).scrollToReply()
            }
        }
    }
}
