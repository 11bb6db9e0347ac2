package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.filter.RoomListFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun MaintenanceRoomsDashboardViewModel.emitRoomsFlow(
    collector: FlowCollector<Any>,
    roomFilter: RoomListFilter
) {
    // The paging flow is built on IO and cached in the scope of this call, so collecting it again
    // reuses the loaded pages until this call is cancelled.
    coroutineScope {
        val rooms = withContext(Dispatchers.IO) {
            loadRoomsFlow(roomFilter)
        }.cachedIn(this)

        // Suspends until the rooms flow completes.
        collector.emitAll(rooms)
    }
}
