/*
 * Sends a chat message to a room by forwarding every argument to the repository and rewrapping its
 * result into a fresh Resource of the same kind.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import com.lorsavex.connect.app.v2.models.comms.Poll

import javax.inject.Inject

/**
 * Send a new message to a room.
 */
class SendMessageUseCase @Inject constructor(
    private val repository: ChatRepository
) {
    /**
     * Arguments keep their order into sendMessage; replyTo and poll may be null, and a Success may
     * hold a null node, which is passed on rather than rejected.
     */
    suspend operator fun invoke(
        roomId: String,
        messageId: String,
        token: String,
        files: List<File>,
        replyTo: String?,
        mentions: List<String>,
        poll: Poll?
    ): Resource<ChatMessageNode?> = when (val result = repository.sendMessage(
        roomId,
        messageId,
        token,
        files,
        replyTo,
        mentions,
        poll
    )) {
        is Resource.Error -> Resource.Error(result.errorMessage)
        is Resource.Success -> Resource.Success(result.data)
    }
}
