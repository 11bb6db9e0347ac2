/*
 * Casts a vote for one poll option on a message through the repository, then rewraps the outcome
 * in a new Resource that carries only the error message or the data.
 */
package com.lorsavex.connect.app.v2.feature_news.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository
import com.lorsavex.connect.app.v2.models.comms.PollOption
import javax.inject.Inject

class VotePollUseCase @Inject constructor(
    private val repository: NewsRepository
) {
    suspend operator fun invoke(messageId: String, option: PollOption): Resource<String?> {
        // The when has no else branch, so Error and Success must cover every Resource case for
        // this to compile.
        return when(val response = repository
            .votePoll(messageId = messageId, option = option)) {
            is Resource.Error -> {
                Resource.Error(response.errorMessage)
            }
            is Resource.Success -> {
                Resource.Success(response.data)
            }
        }
    }
}
