package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorsavex.connect.app.core.model.comms.ChatRoom
import com.lorsavex.connect.app.ui.legacy.compose.AlkChatRoom

/**
 * One row of the chat room list: the room's avatar, name and last message, opened on tap.
 */
@Composable
fun RoomItem(room: ChatRoom, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        AlkChatRoom(room)
    }
}
