/*
 * Adapts an untyped source flow into filter-option paging data by collecting it with a
 * CountyOptionCollector built from the downstream collector and the view model.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import androidx.paging.PagingData
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountyListMappedFlow(
    private val flow: Flow<Any?>,
    private val viewModel: SupplierDetailsViewModel
) : Flow<PagingData<FilterOption>> {

    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {
        flow.collect(CountyOptionCollector(collector, viewModel))
    }
}
