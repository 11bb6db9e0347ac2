/*
 * Runs a message search in one room through the chat repository and returns the result as a new
 * Resource for callers.
 */
package com.lorsavex.connect.app.v2.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository

import javax.inject.Inject

class SearchRoomMessagesUseCase @Inject constructor(
    private val repository: ChatRepository,
) {
    suspend operator fun invoke(roomId: String, message: String): Resource<List<ChatMessage>> {
        // On success, null entries are dropped, so [m1, null, m2] becomes [m1, m2]; on error, only
        // errorMessage is carried over.
        return when (val response = repository.searchRoomMessages(roomId, message)) {
            is Resource.Success -> Resource.Success(response.data!!.filterNotNull())
            is Resource.Error -> Resource.Error(response.errorMessage)
        }
    }
}
