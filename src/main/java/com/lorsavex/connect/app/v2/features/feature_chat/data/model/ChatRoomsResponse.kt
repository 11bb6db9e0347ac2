/*
 * One page of chat rooms, plus the cursor and the flag for fetching the next page.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.data.model

import com.lorsavex.connect.app.core.model.comms.ChatRoom

data class ChatRoomsResponse(
    val chatRooms: List<ChatRoom>,
    val cursor: String,
    val hasNextPage: Boolean,
)
