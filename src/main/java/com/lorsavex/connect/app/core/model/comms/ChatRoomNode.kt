/*
 * Holds one chat room as a mutable data class, with its metadata, last message, direct-message
 * recipient and current typers.
 */
package com.lorsavex.connect.app.core.model.comms

import com.lorsavex.connect.app.core.model.TyperData
import com.lorsavex.connect.app.core.session.app.domain.model.User

/**
 * Only name must be given; other fields default to null, except isMuted and the nullable
 * isArchived, which default to false.
 */
data class ChatRoomNode(
    var id: String? = null,
    var name: String,
    var description: String? = null,
    var kind: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var avatar: String? = null,
    var token: String? = null,
    var closedMessageCount: String? = null,
    var lastMessage: ChatMessageNode? = null,
    var directMessageRecipient: User? = null,
    var typers: ArrayList<TyperData>? = null,
    var userId: String? = null,
    var isMuted: Boolean = false,
    var isArchived:Boolean?=false
)
