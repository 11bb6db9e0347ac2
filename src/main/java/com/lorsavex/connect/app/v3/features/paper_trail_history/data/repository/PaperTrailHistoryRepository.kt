/*
 * Defines the contract for reading paper-trail history as a Paging flow: callers pass query
 * parameters and collect pages of history models without knowing how pages are fetched.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.v3.features.paper_trail_history.data.datasource.PaperTrailHistoryQueryParams
import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model.PapertrailHistoryModel
import kotlinx.coroutines.flow.Flow

interface PaperTrailHistoryRepository {
    fun getPaperTrailHistoryPagingData(paperTrailHistoryQueryParams: PaperTrailHistoryQueryParams): Flow<PagingData<PapertrailHistoryModel>>
}
