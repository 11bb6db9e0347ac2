/*
 * Exposes the repository's live poll stream as a use case that takes no input. It only forwards
 * the call, so emission timing and errors come from NewsRepository.
 */
package com.lorsavex.connect.app.v2.feature_news.domain.use_case

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository
import com.lorsavex.connect.app.v2.models.comms.Poll
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPollLiveUpdatesUseCase @Inject constructor(
    private val newsRepository: NewsRepository
) : BaseUseCase<Unit, Flow<Poll>>() {

    override suspend fun executeUseCase(input: Unit): Flow<Poll> {
        return newsRepository.getPollLiveUpdates()
    }
}
