/*
 * Converts each emitted page of hotels into selectable filter options and forwards it to a
 * downstream collector.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.flow.FlowCollector

/** Maps each page of hotels to filter options, marking the currently selected hotel. */
class HotelsPagingCollector<T>(
    private val collector: FlowCollector<PagingData<FilterOption>>,
    private val model: MaintenanceRoomsDashboardViewModel,
) : FlowCollector<T> {
    /**
     * The cast assumes every value is PagingData<Hotel>, as it is when the upstream comes from
     * HotelsPagingFlow.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val pagingData = value as PagingData<Hotel>
        // Selection is read from hotelFilterState when the mapping runs, and a null hotel name
        // becomes an empty string.
        collector.emit(pagingData.map { hotel ->
            FilterOption(
                id = hotel.id,
                name = hotel.name ?: "",
                isSelected = hotel.id == model.hotelFilterState.value.hotelId,
            )
        })
    }
}
