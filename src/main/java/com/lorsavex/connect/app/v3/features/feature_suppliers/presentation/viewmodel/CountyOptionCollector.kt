/*
 * Wraps a downstream collector so that county paging data sent to it arrives there as filter
 * options, with the option matching the view model's selected county flagged.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that converts paginable county PagingData to FilterOption PagingData.
 */
internal class CountyOptionCollector<T>(private val collector: FlowCollector<PagingData<FilterOption>>, private val viewModel: SupplierDetailsViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is erased at runtime, so each value must be PagingData<CountryModel>. A PagingData of
        // another item type passes this cast and only fails when its items are mapped.
        val paging = value as PagingData<CountryModel>
        // The selected county is read as each item is mapped, not when emit is called.
        collector.emit(paging.map { county ->
            FilterOption(
                id = county.id,
                name = county.name ?: "",
                isSelected = county.id == viewModel.countyFilterState.value?.id,
            )
        })
    }
}
