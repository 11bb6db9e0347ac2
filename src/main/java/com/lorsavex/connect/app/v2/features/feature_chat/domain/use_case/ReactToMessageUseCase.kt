/*
 * Sends a reaction on a message through ChatRepository and returns the resulting ChatMessageNode
 * wrapped in a Resource.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import javax.inject.Inject

class ReactToMessageUseCase @Inject constructor(
    private val repository: ChatRepository
) {

    suspend operator fun invoke(
        messageId: String,
        reaction: UserReactionType
    ): Resource<ChatMessageNode> {
        // Only errorMessage survives from an Error. A Success whose data is null throws a
        // NullPointerException at !! rather than reaching the caller.
        return when (val resource = repository.reactToMessage(messageId, reaction)) {
            is Resource.Error -> Resource.Error(resource.errorMessage)
            is Resource.Success -> Resource.Success(resource.data!!)
        }
    }
}
