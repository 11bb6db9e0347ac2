/*
 * Provides a paged stream of maintenance issue category options for a filter list. The nullable
 * search string is the whole input; there is no wrapper type.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The repository is a public property here, while some sibling use cases keep theirs private.
 */
class GetFilterMaintenanceIssueCategoriesUseCase @Inject constructor(
    val repository: FiltersRepository,
) : BaseFlowUseCase<String?, PagingData<FilterOption>>() {
    /**
     * The input string is passed by position as the only argument of the repository call.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<FilterOption>> =
        repository.getMaintenanceIssueCategories(input)
}
