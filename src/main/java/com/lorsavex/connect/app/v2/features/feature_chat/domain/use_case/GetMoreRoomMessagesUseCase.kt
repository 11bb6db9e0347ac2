/*
 * Fetches another page of a room's messages from ChatRepository, starting at the given cursor, and
 * returns only the non-null ones.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository

import javax.inject.Inject

class GetMoreRoomMessagesUseCase @Inject constructor(
    private val repository: ChatRepository
) {
    suspend operator fun invoke(roomId: String, cursor: String): Resource<List<ChatMessage>> {
        // filterNotNull drops null entries, so [a, null, b] becomes [a, b]. The list itself must
        // be non-null, or the !! throws.
        return when (val result = repository.getMoreRoomMessages(roomId, cursor)) {
            is Resource.Error -> Resource.Error(result.errorMessage)
            is Resource.Success -> Resource.Success(result.data!!.filterNotNull())
        }
    }
}
