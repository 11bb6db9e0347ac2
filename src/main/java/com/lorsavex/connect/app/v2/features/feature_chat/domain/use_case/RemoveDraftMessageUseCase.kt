/*
 * Removes a draft message by passing the String input unchanged to
 * ChatRepository.removeDraftMessage through BaseUseCase.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import javax.inject.Inject

class RemoveDraftMessageUseCase @Inject constructor(
    private val chatRepository: ChatRepository
): BaseUseCase<String, Unit>() {
    /**
     * The input is not checked here, so an empty or unknown string reaches the repository as
     * given.
     */
    override suspend fun executeUseCase(input: String) = chatRepository.removeDraftMessage(input)
}
