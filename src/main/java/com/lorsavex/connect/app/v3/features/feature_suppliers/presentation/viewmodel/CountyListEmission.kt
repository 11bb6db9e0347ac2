/*
 * Fetches counties matching the search keyword within the selected supplier's country, which falls
 * back to an empty string when the supplier, its address or its country is null. The results are
 * mapped through CountyListMappedFlow, cached in this call's scope, and emitted combined with
 * countyFilterState.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.filter.CountyListFilter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<PagingData<FilterOption>>.emitCountyList(
    viewModel: SupplierDetailsViewModel,
    search: String?
) {
    val res = viewModel.getCountiesUseCase.execute(
        CountyListFilter(
            keyword = search,
            country = viewModel._selectedSupplier.value?.address?.country?.id ?: ""
        )
    )

    // This scope ends only when the combined flow completes or the collector is cancelled, and its
    // end also cancels the cachedIn cache.
    coroutineScope {
        emitAll(
            res
                .let { CountyListMappedFlow(it, viewModel) }
                .cachedIn(this)
                .let { paginCounties ->
                    paginCounties.combine(viewModel.countyFilterState, CountyOptionSelection())
                }
        )
    }
}
