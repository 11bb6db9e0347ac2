/*
 * Provides a paged stream of location options for a filter list. It is the only use case here that
 * sends both a hotel id and a keyword to the repository.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Emits FilterOption items, the shared filter item model, instead of a model specific to
 * locations.
 */
class GetFilterLocationsUseCase @Inject constructor(
    private val filtersRepository: FiltersRepository,
) : BaseFlowUseCase<Input, PagingData<FilterOption>>() {
    /**
     * Both fields of Input are forwarded by name. A change to Input's field names must also be
     * made here.
     */
    override fun executeUseCase(input: Input): Flow<PagingData<FilterOption>> {
        return filtersRepository.getLocationsPagingData(
            hotelId = input.hotelId,
            keyword = input.keyword
        )
    }
}
