/*
 * Turns a history request into a paged stream of history entries: the four fields of the incoming
 * PaperTrailHistoryModelType are copied into a PaperTrailHistoryQueryParams, and the repository's
 * Flow of PagingData is returned unchanged.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.domain.usecase

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.paper_trail_history.data.datasource.PaperTrailHistoryQueryParams
import com.lorsavex.connect.app.v3.features.paper_trail_history.data.repository.PaperTrailHistoryRepository
import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model.PaperTrailHistoryModelType
import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model.PapertrailHistoryModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetPaperTrailHistoryUseCase @Inject constructor(
    private val paperTrailHistoryRepository: PaperTrailHistoryRepository
) : BaseFlowUseCase<PaperTrailHistoryModelType, PagingData<PapertrailHistoryModel>>() {

    /**
     * A fresh query object is built on each call, so every invocation gets its own paging stream
     * from the repository, and nothing is kept in this class between calls.
     */
    override fun executeUseCase(input: PaperTrailHistoryModelType): Flow<PagingData<PapertrailHistoryModel>> {
        return paperTrailHistoryRepository.getPaperTrailHistoryPagingData(
            PaperTrailHistoryQueryParams(
                model = input.model,
                id = input.id,
                keysToShow = input.keysToShow,
                fetchAttachments = input.fetchAttachments
            )
        )
    }
}
