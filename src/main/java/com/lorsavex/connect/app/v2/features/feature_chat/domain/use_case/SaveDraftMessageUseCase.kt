/*
 * Persists a chat draft through the chat repository, fitting the shared base use-case contract
 * with a Unit result.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository

import javax.inject.Inject

class SaveDraftMessageUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : BaseUseCase<SaveDraftMessageUseCaseInput, Unit>() {
    override suspend fun executeUseCase(input: SaveDraftMessageUseCaseInput) {
        // The id goes first and the text second; neither is checked, so empty strings pass
        // straight through.
        chatRepository.saveDraftMessage(
            input.messageId,
            input.message
        )
    }
}
