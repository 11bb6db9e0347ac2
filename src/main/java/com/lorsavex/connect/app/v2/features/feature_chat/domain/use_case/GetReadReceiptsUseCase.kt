/*
 * Exposes a paged Flow of ReadReceipt records from ChatRepository for a string key, as a
 * BaseFlowUseCase. Unlike the poll-vote use case, its input must be non-null.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ReadReceipt
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetReadReceiptsUseCase @Inject constructor(
    private val repository: ChatRepository
) : BaseFlowUseCase<String, PagingData<ReadReceipt>>() {

    /**
     * Returns the repository Flow unchanged, so paging and loading are left to the repository and
     * to whoever collects the Flow.
     */
    override fun executeUseCase(input: String): Flow<PagingData<ReadReceipt>> {
        return repository.getReadReceipts(input)
    }
}
