package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

internal suspend fun MaintenanceRoomsDashboardViewModel.emitHotelsFlow(
    collector: FlowCollector<Any>,
    filter: String
) {
    // Caching happens before combine, so a change in hotelFilterState recombines the cached pages
    // instead of loading them again. The cache lives in the scope of this call.
    coroutineScope {
        val hotels = withContext(Dispatchers.IO) {
            loadHotels(filter)
        }.cachedIn(this).combine(hotelFilterState) { hotelPages, filterState ->
            combineHotels(hotelPages, filterState)
        }

        collector.emitAll(hotels)
    }
}
