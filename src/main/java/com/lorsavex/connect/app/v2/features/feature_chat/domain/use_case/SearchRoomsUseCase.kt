/*
 * Searches chat rooms through the repository and rewraps the outcome, keeping error messages and
 * requiring a payload on success.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ChatRoomsResponse
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository

import javax.inject.Inject

/**
 * Search rooms
 */
class SearchRoomsUseCase @Inject constructor(
    private val repository: ChatRepository
) {
    /**
     * The cursor, count and filter go to the repository unchanged; on success the data is asserted
     * non-null, so a null payload throws NullPointerException.
     */
    suspend operator fun invoke(
        cursor: String,
        count: Int,
        filter: String
    ): Resource<ChatRoomsResponse> = when (val result = repository.searchRooms(cursor, count, filter)) {
        is Resource.Error -> Resource.Error(result.errorMessage)
        is Resource.Success -> Resource.Success(result.data!!)
    }
}
