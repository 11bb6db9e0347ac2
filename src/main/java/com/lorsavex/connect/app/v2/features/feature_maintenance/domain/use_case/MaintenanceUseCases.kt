/*
 * Groups six maintenance use cases into one data class, so a consumer can take them as a single
 * constructor argument instead of six.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case

data class MaintenanceUseCases(
    val getDashboardItems: GetMaintenanceDashboardItemsUseCase,
    val getMaintenanceChecklistData: GetMaintenanceChecklistDataUseCase,
    val getMaintenanceRooms: GetMaintenanceRoomsUseCase,
    val getChecklist: GetRoomChecklistUseCase,
    val updateTask: UpdateRoomTaskUseCase,
    val getNotCompletedRooms: GetMaintenanceNotCompletedRoomsUseCase
)
