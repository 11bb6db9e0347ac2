/*
 * Loads a page of chat rooms through ChatRepository and returns it as a Resource, keeping only the
 * error message on failure.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ChatRoomsResponse
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import javax.inject.Inject

class GetRoomsUseCase @Inject constructor(
    private val repository: ChatRepository
) {

    suspend operator fun invoke(
        cursor: String,
        count: Int,
        filter: String,
        archived: Boolean
    ): Resource<ChatRoomsResponse> {
        // On Success the data is unwrapped with !!, so a successful result carrying null data
        // throws a NullPointerException here instead of being returned.
        return when (val resource = repository.getRooms(cursor, count, filter, archived)) {
            is Resource.Error -> Resource.Error(resource.errorMessage)
            is Resource.Success -> Resource.Success(resource.data!!)
        }
    }
}
