/*
 * Reads the saved draft text for a string key from ChatRepository. It is a BaseUseCase that takes
 * a String and returns a nullable String.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository

import javax.inject.Inject

class GetDraftMessageUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
) : BaseUseCase<String, String?>() {
    override suspend fun executeUseCase(input: String): String? {
        return chatRepository.getDraftMessage(input)
    }

}
