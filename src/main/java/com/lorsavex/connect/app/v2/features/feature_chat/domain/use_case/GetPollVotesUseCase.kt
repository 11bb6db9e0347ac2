/*
 * Exposes the paged stream of poll votes from ChatRepository as a BaseFlowUseCase. Its input may
 * be null and is passed on unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import com.lorsavex.connect.app.v2.models.comms.PollVotes

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetPollVotesUseCase @Inject constructor(
    val repository: ChatRepository
) : BaseFlowUseCase<String?, PagingData<PollVotes>>(){

    /**
     * This method does not suspend. It returns the repository's Flow as it is, with no mapping or
     * filtering.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<PollVotes>> {
        return repository.getPollVotes(input)
    }
}
