/*
 * Leaves search mode on the chat message list: it clears the searched message and search mode,
 * reselects the current room, then reloads that room's messages.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import com.lorsavex.connect.app.LorsavexKotlinApp

private class ChatMessageListClearSearchAction(
    private val chatMessageList: ChatMessageList,
) : Function0<Unit> {

    override fun invoke() {
        LorsavexKotlinApp.sharedViewModel.setSearchMessageID(null)
        LorsavexKotlinApp.sharedViewModel.setSearchMessageMode(false)
        // If roomID is null, the room is reselected as an empty string, and the reload below is
        // skipped.
        LorsavexKotlinApp.sharedViewModel.updateSelectedRoom(
            chatMessageList.roomID ?: "",
        )
        chatMessageList.roomID?.let {
            chatMessageList.viewModel.getRoomMessages(
                it,
            )
        }
    }
}
