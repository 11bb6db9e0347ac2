/*
 * Sits between a status source and a downstream collector. Each page of status models it receives
 * is mapped item by item into filter options and emitted downstream in the same order.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterHousekeepingStatusModel

import kotlinx.coroutines.flow.FlowCollector

class RoomStatusesCollector(
    private val collector: FlowCollector<PagingData<FilterOption>>,
    private val viewModel: HousekeepingViewModel) : FlowCollector<PagingData<FilterHousekeepingStatusModel>> {

    override suspend fun emit(value: PagingData<FilterHousekeepingStatusModel>) {
        // The PagingData map is lazy, so the mapper runs as items are read, not when the page
        // arrives.
        val data = value.map { model -> RoomStatusFilterOptionMapper(viewModel).map(model) }
        collector.emit(data)
    }
}
