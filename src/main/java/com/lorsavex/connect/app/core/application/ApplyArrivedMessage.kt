/*
 * Folds a newly arrived chat message into shared state. The room list is rebuilt so that the
 * message's room records it as its last message. Then, if the message has an id and belongs to the
 * selected room, the open conversation either gets the message appended or has its matching rows
 * replaced.
 */
package com.lorsavex.connect.app.core.application

import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.core.model.comms.ChatRoom
import kotlinx.coroutines.flow.update

internal fun SharedViewModel.applyArrivedMessage(message: ChatMessageNode) {
    _sharedState.update {
        val roomRows = it.chatRooms.chatRooms.map { roomNode ->
            if (roomNode.node?.id == message.room.id) {
                // The existing node is changed in place and then wrapped in a new ChatRoom row,
                // while every other row is kept as it is.
                roomNode.node?.lastMessage = message
                ChatRoom().also { chatRoom -> chatRoom.node = roomNode.node }
            } else roomNode
        }
        it.copy(
            chatRooms = it.chatRooms.copy(
                chatRooms = roomRows,
                lastSendedMessageRoom = "",
                false
            )
        )
    }

    if (message.id != null && message.room.id == sharedState.value.selectedRoom) {
        // A row matches on either the message's id or its token, so a row whose id equals the
        // token is replaced rather than shown twice.
        val alreadyExists = sharedState.value.messages.any { row -> row.node?.id == message.id } ||
                sharedState.value.messages.any { row -> row.node?.id == message.token }
        if (!alreadyExists) {
            addMessage(ChatMessage().also { it.node = message })
        } else {
            _sharedState.update {
                val chatRows = it.messages.map { chatRow ->
                    when {
                        (chatRow.node?.id == message.token || chatRow.node?.id == message.id) -> ChatMessage()
                            .also { cm -> cm.node = message }
                        else -> chatRow
                    }
                }
                it.copy(messages = chatRows)
            }
        }
    }
}
