package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<PagingData<FilterOption>>.emitCountryList(
    viewModel: SupplierDetailsViewModel,
    search: String?
) {
    val res = viewModel.getCountriesUseCase.execute(search)

    // cachedIn comes before combine, so filter-state changes recombine cached pages without
    // re-running the query. The cache lives in the scope of this call.
    coroutineScope {
        emitAll(
            res
                .let { CountryOptionFlow(it, viewModel) }
                .cachedIn(this)
                .let { paginCountries ->
                    paginCountries.combine(viewModel.countryFilterState, CountryOptionSelection())
                }
        )
    }
}
