/*
 * Declares how visitors are read and written: a paged stream narrowed by an optional filter state,
 * plus suspend calls to fetch one by id, create, update or delete, each result wrapped in
 * Resource.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.model.VisitorModel
import kotlinx.coroutines.flow.Flow

interface VisitorsRepository {

    /**
     * Unlike the other members, this returns a Flow to collect rather than a suspend result, and a
     * null filter is allowed.
     */
    fun getVisitorsPagingData(
        filters: BaseListFilterState?
    ): Flow<PagingData<VisitorModel>>

    suspend fun getVisitor(
        id: String
    ): Resource<VisitorModel>

    suspend fun createVisitor(
        visitor: VisitorModel
    ): Resource<Unit>

    suspend fun updateVisitor(
        visitor: VisitorModel
    ): Resource<Unit>

    suspend fun deleteVisitor(
        visitorId: String
    ): Resource<Unit>
}
