/*
 * Builds the paged room list for a filter by running the rooms use case and wrapping its flow in
 * RoomsFlowMap, so each emitted room goes through copyRoomChecklist.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.filter.RoomListFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist

import kotlinx.coroutines.flow.Flow

private fun MaintenanceRoomsDashboardViewModel.roomsFlow(
    filter: RoomListFilter
): Flow<PagingData<RoomChecklist>> {
    val rooms = maintenanceUseCases.getMaintenanceRooms.execute(filter)
    return RoomsFlowMap(rooms)
}
