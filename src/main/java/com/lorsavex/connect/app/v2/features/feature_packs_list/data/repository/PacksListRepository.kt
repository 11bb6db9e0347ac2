/*
 * Declares the data contract for the packs list: two paged streams narrowed by a PacksListFilter,
 * and four one-shot suspend lookups of filter options, each returned inside a Resource.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm
import kotlinx.coroutines.flow.Flow

interface PacksListRepository {
    /**
     * Get a flow of paging data with pagination capability
     */
    fun getPagingDataInMemoryCache(
        packsListFilter: PacksListFilter
    ): Flow<PagingData<DynamicForm>>

    suspend fun getFilterStatuses(): Resource<List<CommonStructure>>

    suspend fun getFilterCheckinStatuses(): Resource<List<CommonStructure>>

    suspend fun getFilterCategories(): Resource<List<CommonStructure>>

    suspend fun getFilterFeedback(): Resource<List<CommonStructure>>

    /**
     * Takes the same filter type as getPagingDataInMemoryCache, but emits CheckinItem pages
     * instead of DynamicForm pages.
     */
    fun getCheckinsPagingDataInMemoryCache(
        packsListFilter: PacksListFilter
    ): Flow<PagingData<CheckinItem>>
}
