/*
 * Edits a message in a room by passing the room id, message id, token, files and optional replyTo
 * unchanged to ChatRepository. It returns the edited ChatMessageNode or the repository's error
 * message.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository

import javax.inject.Inject

class EditMessageUseCase @Inject constructor(
    private val repository: ChatRepository
) {
    suspend operator fun invoke(
        roomId: String,
        messageId: String,
        token: String,
        files: List<File>,
        replyTo: String?
    ): Resource<ChatMessageNode> {
        // The result is rebuilt: Error keeps only errorMessage, and Success needs non-null data,
        // because the !! throws if the repository succeeds with null.
        return when (val result = repository.editMessage(
            roomId,
            messageId,
            token,
            files,
            replyTo
        )) {
            is Resource.Error -> Resource.Error(result.errorMessage)
            is Resource.Success -> Resource.Success(result.data!!)
        }
    }
}
