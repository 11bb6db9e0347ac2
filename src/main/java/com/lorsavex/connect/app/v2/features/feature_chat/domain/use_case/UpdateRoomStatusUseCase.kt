/*
 * Sets a room's read status through the repository, reducing the outcome to success or failure.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository

import javax.inject.Inject

/**
 * Set room read status
 */
class UpdateRoomStatusUseCase @Inject constructor(
    private val repository: ChatRepository
) {
    /**
     * Any Success payload is dropped and replaced with Unit, so callers learn only whether the
     * update worked, or else the error message.
     */
    suspend operator fun invoke(
        roomId: String,
        isReadActive: Boolean
    ): Resource<Unit> = when (val result = repository.updateRoomStatus(roomId, isReadActive)) {
        is Resource.Error -> Resource.Error(result.errorMessage)
        is Resource.Success -> Resource.Success(Unit)
    }
}
