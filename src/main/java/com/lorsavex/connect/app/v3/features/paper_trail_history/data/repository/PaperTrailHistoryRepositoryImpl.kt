/*
 * Backs the history contract with the Paging library: a Pager wraps a GraphQL-backed paging source
 * built from the shared Apollo client and exposes its pages as a flow.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.paper_trail_history.data.datasource.PaperTrailHistoryPagingDataSource
import com.lorsavex.connect.app.v3.features.paper_trail_history.data.datasource.PaperTrailHistoryQueryParams
import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model.PapertrailHistoryModel
import kotlinx.coroutines.flow.Flow

class PaperTrailHistoryRepositoryImpl(val graphqlApi: LorsavexGraphqlApi) : PaperTrailHistoryRepository {
    /**
     * Each call builds a new Pager, so repeated calls give separate flows with their own loading
     * state.
     */
    override fun getPaperTrailHistoryPagingData(paperTrailHistoryQueryParams: PaperTrailHistoryQueryParams): Flow<PagingData<PapertrailHistoryModel>> {
        // The factory makes a fresh source whenever Paging invalidates the old one, reusing the
        // same client and parameters; pages ask for 10 items.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            pagingSourceFactory = {
                PaperTrailHistoryPagingDataSource(
                    graphqlApi.getApolloClient(), paperTrailHistoryQueryParams
                )
            }
        ).flow
    }

}
