/*
 * Provides a paged stream of housekeeping area models for a filter list, filtered by a search
 * keyword. All paging and loading is handled by the filters repository.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterHousekeepingAreaModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The filters repository is injected. Input is the type-level input for this use case.
 */
class GetFilterHousekeepingAreasUseCase @Inject constructor(
    private val filtersRepository: FiltersRepository,
) : BaseFlowUseCase<Input, PagingData<FilterHousekeepingAreaModel>>() {
    /**
     * Returns the repository's flow as is, without mapping or buffering. Only the keyword from
     * Input reaches the repository call.
     */
    override fun executeUseCase(input: Input): Flow<PagingData<FilterHousekeepingAreaModel>> {
        return filtersRepository.getHousekeepingAreasPagingData(
            keyword = input.keyword,
        )
    }
}
