/*
 * Turns a flow of country paging data into a flow of filter-option paging data, one emission per
 * upstream emission, flagging the option whose id matches the view model's selected country.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that converts paginable CountryModel PagingData to FilterOption PagingData.
 */
internal class CountryOptionFlow(private val upstream: Flow<PagingData<CountryModel>>, private val viewModel: SupplierDetailsViewModel) : Flow<PagingData<FilterOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {
        // The selected country is read as each item is mapped. A later change to the country
        // filter state does not update items that are already mapped, and does not re-emit on its
        // own. A null name becomes an empty string.
        upstream.collect { paging: PagingData<CountryModel> ->
            collector.emit(paging.map { country ->
                FilterOption(
                    id = country.id,
                    name = country.name ?: "",
                    isSelected = country.id == viewModel.countryFilterState.value?.id,
                )
            })
        }
    }
}
