/*
 * Creates a chat room for a user by delegating to ChatRepository and rewrapping its Resource
 * result.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.comms.ChatRoom
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import javax.inject.Inject

class CreateNewRoomUseCase @Inject constructor(
    private val repository: ChatRepository
) {
    /**
     * Declared as invoke so callers can write createNewRoom(userId).
     */
    suspend operator fun invoke(userId: String): Resource<ChatRoom> {
        // Errors pass on only errorMessage; Success requires non-null data, because !! throws
        // NullPointerException otherwise.
        return when (val result = repository.createNewRoom(userId)) {
            is Resource.Error -> Resource.Error(result.errorMessage)
            is Resource.Success -> Resource.Success(result.data!!)
        }
    }
}
