/*
 * Converts the list filter state into ConciergePackagesQueryParams and returns the repository's
 * paged Flow of concierge packages, so this is rerun whenever the filters change.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.v3.features.feature_concierge.data.datasource.ConciergePackagesQueryParams
import com.lorsavex.connect.app.v3.features.feature_concierge.data.repository.ConciergeRepository
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.ConciergePackageModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetConciergePackagesUseCase @Inject constructor(
    private val conciergeRepository: ConciergeRepository
) : BaseFlowUseCase<BaseListFilterState, PagingData<ConciergePackageModel>>() {

    override fun executeUseCase(input: BaseListFilterState): Flow<PagingData<ConciergePackageModel>> {
        // Selected sites and locations become id lists; an empty selection gives an empty list.
        val siteIds = input.siteFilter.map { it.id }
        // Only the first status is used, so any others are dropped; with none selected, status is
        // null.
        val status = input.conciergePackageStatusFilter.firstOrNull()

        // The arguments are positional and must follow the constructor's order. Only the first
        // date entry is used, and it becomes null when none is set.
        return conciergeRepository.getPackagesPagingData(
            ConciergePackagesQueryParams(
                siteIds,
                input.keywordFilter,
                input.locationsFilter.map { it.id },
                status,
                input.date.firstOrNull()?.date
            )
        )
    }
}
