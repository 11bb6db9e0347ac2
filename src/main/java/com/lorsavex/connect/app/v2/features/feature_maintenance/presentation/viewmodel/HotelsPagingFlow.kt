/*
 * Wraps a flow of hotel pages as a flow of filter option pages, converting them only while a
 * collector is attached.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotelsPagingFlow(
    private val upstream: Flow<PagingData<Hotel>>,
    private val model: MaintenanceRoomsDashboardViewModel,
) : Flow<PagingData<FilterOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {
        // Each collect call subscribes to upstream anew with its own HotelsPagingCollector.
        upstream.collect(HotelsPagingCollector(collector, model))
    }
}
