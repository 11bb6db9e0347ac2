package com.lorsavex.connect.app.core.application

import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.core.model.comms.ChatRoom
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.compose.other.UserStatus

/**
 * The process-wide chat and status state that SharedViewModel publishes: the selected room and its
 * messages with their paging, the room list, the current user and clock status, and the badges.
 */
data class SharedState(
    val selectedRoom: String? = null,
    val messages: List<ChatMessage> = emptyList(),
    val chatRooms: ChatRoomsState = ChatRoomsState(),
    val isConnected: Boolean = false,
    val userStatus: UserStatus = UserStatus.Unknown,
    val currentUser: User? = null,
    val isLoadingMessages: Boolean = false,
    val isLoadingRoom: Boolean = false,
    val isLoadingRooms: Boolean = false,
    val notificationsBadgeCount: Int = 0,
    val messagesNextCursor: String? = null,
    val messagesHasNextPage: Boolean = false,
    val searchMessageID: String? = null,
    val searchMessageMode: Boolean = false,
    val searchMessageScroll: Boolean = false,
    val unreadRoomCount: Int = 0,
    val readByAllBeforeTimeStamp: String? = null,
)

/**
 * The loaded rooms with their paging cursor. lastSendedMessageRoom names the room a message was
 * last sent to, and lastSendedMessageRoomMoved tells whether the list has moved it up.
 */
data class ChatRoomsState(
    val chatRooms: List<ChatRoom> = emptyList(),
    val lastSendedMessageRoom: String = "",
    val lastSendedMessageRoomMoved: Boolean = false,
    val cursor: String = "",
    val hasNextPage: Boolean = false,
)
