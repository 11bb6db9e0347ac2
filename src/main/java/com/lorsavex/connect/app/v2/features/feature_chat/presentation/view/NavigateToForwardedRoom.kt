/*
 * Moves the chat screen to the room a message was just forwarded to, by replacing the current
 * ChatMessageList fragment.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState

internal fun ChatMessageList.navigateToForwardedRoom(chatState: State<ChatState>) {
    viewModel.setOnMessageForwarded(false)

    // Navigates only after a forward to a non-blank room other than the current roomID, so
    // forwarding into the same room stays put.
    if (chatState.value.onMessageForwarded &&
        chatState.value.onMessageForwardedRoomID.isNotBlank() &&
        chatState.value.onMessageForwardedRoomID != roomID
    ) {
        LorsavexKotlinApp.sharedViewModel.updateSelectedRoom(chatState.value.onMessageForwardedRoomID)

        val nextFragment =
            ChatMessageList.newInstance(chatState.value.onMessageForwardedRoomID)

        val fragmentManager = this@navigateToForwardedRoom.fragmentManager
        // A null fragmentManager skips the swap, and only the shared selected room changes.
        fragmentManager?.beginTransaction()?.apply {
            replace(R.id.main_content, nextFragment, "ChatMessageList")
            commit()
        }
    }
}
