/*
 * Supplies paged reason filter options as a flow, built the same way as category options but from
 * the repository's reasons query.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository.HousekeepingRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetReasonsUseCase @Inject constructor(
    private val housekeepingRepository: HousekeepingRepository
) : BaseFlowUseCase<String?, PagingData<FilterOption>>(){
    /**
     * A null input is forwarded as null, so any keyword handling happens in the repository.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<FilterOption>> {
        return housekeepingRepository.getReasonsPagingData(input)
    }

}
