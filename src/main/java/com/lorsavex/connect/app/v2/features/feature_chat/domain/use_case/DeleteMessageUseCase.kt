/*
 * Deletes a chat message by id through ChatRepository and returns the result as a Resource holding
 * the affected ChatMessageNode.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository

import javax.inject.Inject

class DeleteMessageUseCase @Inject constructor(
    private val repository: ChatRepository
) {
    suspend operator fun invoke(messageId: String): Resource<ChatMessageNode> {
        // Error is rebuilt from errorMessage alone. Success needs non-null data, because the !!
        // throws if the repository succeeds with null.
        return when (val result = repository.deleteMessage(messageId)) {
            is Resource.Error -> Resource.Error(result.errorMessage)
            is Resource.Success -> Resource.Success(result.data!!)
        }
    }
}
