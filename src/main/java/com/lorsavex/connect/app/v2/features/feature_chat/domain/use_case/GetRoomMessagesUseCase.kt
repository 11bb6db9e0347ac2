/*
 * Fetches one room's messages from ChatRepository and rewraps the result, passing an error message
 * through unchanged and dropping null entries from a successful list.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import javax.inject.Inject

class GetRoomMessagesUseCase @Inject constructor(
    private val repository: ChatRepository
) {

    suspend operator fun invoke(
        roomId: String,
        previousCursor: String?,
        nextCursor: String?,
        message: String?,
        withPrevious: Boolean?,
        withNext: Boolean?
    ): Resource<List<ChatMessage>?> {
        // All six arguments go to the repository in the same order, nullable ones included. On
        // Success a null list stays null, while a list such as [a, null, b] becomes [a, b].
        return when (val resource = repository.getRoomMessages(
            roomId,
            previousCursor,
            nextCursor,
            message,
            withPrevious,
            withNext
        )) {
            is Resource.Error -> Resource.Error(resource.errorMessage)
            is Resource.Success -> Resource.Success(resource.data?.filterNotNull())
        }
    }
}
