/*
 * Loads the reactions on one message from ChatRepository and returns them as a Resource list of
 * ReactionData.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData

import javax.inject.Inject

class GetMessageReactionsUseCase @Inject constructor(
    private val repository: ChatRepository
) {
    suspend operator fun invoke(messageId: String): Resource<List<ReactionData>> {
        // Error is rebuilt from errorMessage alone. Success needs a non-null list, because the !!
        // throws otherwise, and an empty list passes through as Success.
        return when (val result = repository.getMessageReactions(messageId)) {
            is Resource.Error -> Resource.Error(result.errorMessage)
            is Resource.Success -> Resource.Success(result.data!!)
        }
    }
}
