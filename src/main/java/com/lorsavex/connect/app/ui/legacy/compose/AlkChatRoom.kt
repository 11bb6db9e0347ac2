/*
 * Renders one chat-room row: an avatar on the left and, beside it, the room's name with its last
 * message's content below when there is one. Everything is read from chatRoom.node, so node must
 * be set before AlkChatRoom runs, as the preview does.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.core.model.comms.ChatRoom
import com.lorsavex.connect.app.core.model.comms.ChatRoomNode

import java.util.Date

@Composable
fun AlkChatRoom(chatRoom: ChatRoom) {
    // The row fills the width and is fixed at 90dp tall, since height(90.dp) follows
    // wrapContentHeight; the 10dp padding sits inside that height.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .height(90.dp)
        .padding(10.dp)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only a kind of exactly "gp" gets the group placeholder; any other kind, including case
        // variants, gets the user placeholder. A null avatar is passed as an empty string, so the
        // url given to AlkImage is never null.
        if (chatRoom.node.kind.equals("gp")) {
            AlkImage(
                url = chatRoom.node.avatar ?: "", circular = true,
                placeholder = R.drawable.v3_group_avatar,
                modifier = Modifier
                    .height(70.dp)
                    .width(70.dp)
            )
        } else {
            AlkImage(
                url = chatRoom.node.avatar ?: "", circular = true,
                placeholder = R.drawable.v3_user_avatar,
                modifier = Modifier
                    .height(70.dp)
                    .width(70.dp)
            )
        }
        Spacer(Modifier.width(10.dp))
        // This column's 10dp padding adds to the row's, leaving less vertical room for the text
        // lines, which are centred in what remains.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .height(90.dp)
                .padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = chatRoom.node.name, style = MaterialTheme.typography.h6)
            // With no last message the name is the only line, and Arrangement.Center centres it
            // alone.
            chatRoom.node.lastMessage?.let {
                Text(
                    text = it.content,
                    fontWeight = FontWeight.Light
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewAlkChatRoom() {
    // The row shows only name, avatar, kind and lastMessage.content, so the other preview fields
    // do not change the rendering.
    val testLastMessage = ChatMessageNode()
    testLastMessage.content = "Test message"
    testLastMessage.createdAt = Date()

    val chatRoomNode = ChatRoomNode(
        name = "Test",
        description = "Description test",
        kind = "gp",
        createdAt = Date().toString(),
        updatedAt = Date().toString(),
        avatar = "",
        lastMessage = testLastMessage,
        id = "1234"
    )
    val chatRoom = ChatRoom()
    chatRoom.node = chatRoomNode
    AlkChatRoom(chatRoom)
}
