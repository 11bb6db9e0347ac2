/*
 * Provides a paged stream of site options for a filter list. A nullable keyword string is the only
 * input. All paging comes from the filters repository.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Emits FilterOption items, the same item model used for locations and maintenance categories.
 */
class GetFilterSitesUseCase @Inject constructor(
    private val filtersRepository: FiltersRepository,
) : BaseFlowUseCase<String?, PagingData<FilterOption>>() {
    /**
     * The input string is passed by name as the repository's keyword argument.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<FilterOption>> {
        return filtersRepository.getSitesPagingData(
            keyword = input,
        )
    }
}
