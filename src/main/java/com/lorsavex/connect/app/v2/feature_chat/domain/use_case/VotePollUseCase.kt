/*
 * Sends a vote for one poll option on a message through the chat repository and returns its
 * outcome as a new Resource.
 */
package com.lorsavex.connect.app.v2.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import com.lorsavex.connect.app.v2.models.comms.PollOption

import javax.inject.Inject

class VotePollUseCase @Inject constructor(
    private val repository: ChatRepository,
) {
    suspend operator fun invoke(messageId: String, option: PollOption): Resource<String?> {
        // Success data, which may be null, is passed through unchanged; an error keeps only its
        // errorMessage.
        return when (val response = repository.votePoll(messageId, option)) {
            is Resource.Success -> Resource.Success(response.data)
            is Resource.Error -> Resource.Error(response.errorMessage)
        }
    }
}
