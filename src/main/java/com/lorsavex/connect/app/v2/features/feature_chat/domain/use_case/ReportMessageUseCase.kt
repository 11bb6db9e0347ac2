/*
 * Reports a message by id through ChatRepository and returns the repository's Boolean result in a
 * Resource.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import javax.inject.Inject

class ReportMessageUseCase @Inject constructor(
    private val repository: ChatRepository
) {

    suspend operator fun invoke(messageId: String): Resource<Boolean> {
        // An Error is rebuilt from its message only. A Success with null data throws a
        // NullPointerException at !!.
        return when (val resource = repository.reportMessage(messageId)) {
            is Resource.Error -> Resource.Error(resource.errorMessage)
            is Resource.Success -> Resource.Success(resource.data!!)
        }
    }
}
