/*
 * Describes one housekeeping room as the repository returns it, with separate front-office and
 * housekeeping statuses, its open issues and an optional maintenance reason.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter

import com.lorsavex.connect.app.core.model.Hotel

data class HousekeepingRoomModel(
    val id: String?,
    val name: String?,
    val hotel: Hotel?,
    val area: Hotel?,
    val status: RoomStatus?,
    val issues: List<HousekeepingTask> ?,
    val frontOfficeStatus: String?,
    val houseKeepingStatus: String?,
    val maintenanceReason: MaintenanceReason?
)
