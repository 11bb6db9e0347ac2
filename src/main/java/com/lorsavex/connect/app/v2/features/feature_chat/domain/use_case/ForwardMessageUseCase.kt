/*
 * Forwards one message to several rooms through ChatRepository and reduces the outcome to plain
 * success or an error message.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository

import javax.inject.Inject

class ForwardMessageUseCase @Inject constructor(
    private val repository: ChatRepository
) {
    suspend operator fun invoke(rooms: List<String>, messageId: String): Resource<Unit> {
        // Any Success becomes Success(Unit), so whatever data the repository returned is dropped.
        // Error keeps only errorMessage.
        return when (val result = repository.forwardMessage(rooms, messageId)) {
            is Resource.Error -> Resource.Error(result.errorMessage)
            is Resource.Success -> Resource.Success(Unit)
        }
    }
}
