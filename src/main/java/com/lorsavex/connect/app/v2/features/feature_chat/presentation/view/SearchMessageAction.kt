/*
 * Jumps to the message a reply points to. If that message is in the loaded list, it scrolls there
 * in a coroutine. Otherwise it switches the shared view model into search mode and reloads the
 * room.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.util.DisplayMetrics
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchMessageAction(
    private val message: ChatMessage,
    private val chatMessageList: ChatMessageList,
    private val coroutineScope: CoroutineScope,
    private val sharedState: State<SharedState>,
    private val listState: LazyListState
) : Function0<Unit> {
    override fun invoke() {
        val messages = sharedState.value.messages
        // The match uses null-safe access, so a message with no replied-to id only matches entries
        // whose own node id is also null.
        if (messages.firstOrNull { it.node?.id == message.node?.repliedTo?.id } != null) {
            coroutineScope.launch {
                LorsavexKotlinApp.sharedViewModel.setSearchMessageID(message.node.repliedTo.id)
                val displayMetrics = DisplayMetrics()
                // If activity or the display is null, displayMetrics keeps heightPixels at 0,
                // giving an offset of 200.
                chatMessageList.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                // The list is read again inside the coroutine because it may have changed since
                // the check above ran.
                val currentMessages = sharedState.value.messages
                val scrollIndex = currentMessages.indexOf(
                    currentMessages.firstOrNull { it.node?.id == message.node?.repliedTo?.id }
                )
                // Place the replied-to message near the middle of the screen
                val offset = -(displayMetrics.heightPixels / 2 - 200)
                // For example, a 2400-pixel-high screen gives -(1200 - 200) = -1000 as the scroll
                // offset.
                listState.scrollToItem(index = scrollIndex, scrollOffset = offset)
            }
        } else {
            // Replied-to message is not loaded: switch to search mode and reload the room
            LorsavexKotlinApp.sharedViewModel.setSearchMessageID(message.node?.repliedTo?.id)
            LorsavexKotlinApp.sharedViewModel.setSearchMessageMode(true)
            // A null roomID is passed here as an empty string, but the fetch below is skipped in
            // that case.
            LorsavexKotlinApp.sharedViewModel.updateSelectedRoom(chatMessageList.roomID ?: "")
            chatMessageList.roomID?.let {
                chatMessageList.viewModel.getRoomMessages(it)
            }
        }
    }
}
