/*
 * Provides a paged stream of housekeeping status models for a filter list, filtered by a search
 * keyword. All paging and loading is handled by the filters repository.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterHousekeepingStatusModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Built like the housekeeping areas use case; only the repository call and the item model differ.
 */
class GetFilterHousekeepingStatusesUseCase @Inject constructor(
    private val filtersRepository: FiltersRepository,
) : BaseFlowUseCase<Input, PagingData<FilterHousekeepingStatusModel>>() {
    /**
     * Returns the repository's flow as is, so the PagingData comes straight from the repository.
     * The keyword is passed along unchanged.
     */
    override fun executeUseCase(input: Input): Flow<PagingData<FilterHousekeepingStatusModel>> {
        return filtersRepository.getHousekeepingStatusesPagingData(
            keyword = input.keyword,
        )
    }
}
