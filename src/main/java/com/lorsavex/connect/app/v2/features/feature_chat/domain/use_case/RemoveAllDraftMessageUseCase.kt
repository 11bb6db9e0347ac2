/*
 * Delegates to ChatRepository.removeAllDraftMessages through BaseUseCase, taking Unit as input and
 * returning whatever that call returns.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import javax.inject.Inject

class RemoveAllDraftMessageUseCase @Inject constructor(
    private val chatRepository: ChatRepository
): BaseUseCase<Unit, Unit>() {
    /**
     * The Unit input is ignored, so every call to executeUseCase triggers the repository removal.
     */
    override suspend fun executeUseCase(input: Unit) = chatRepository.removeAllDraftMessages()
}
