/*
 * Passes a nullable string to the repository's paged poll-votes query and returns its Flow of
 * PagingData unchanged, with no filtering or mapping.
 */
package com.lorsavex.connect.app.v2.feature_news.domain.use_case

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPollVotesUseCase @Inject constructor(
    val repository: NewsRepository
): BaseFlowUseCase<String?, PagingData<PollVotes>>() {

    override fun executeUseCase(input: String?): Flow<PagingData<PollVotes>> {
        // A null input is handed to the repository as is, without any check.
        return repository.getPollVotes(input)
    }
}
