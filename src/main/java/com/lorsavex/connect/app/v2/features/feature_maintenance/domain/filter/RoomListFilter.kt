/*
 * Bundles a config id, an optional room status and a hotel into one room-list query value.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.filter

import com.lorsavex.connect.app.graphql.type.MaintenanceRoomStatusEnum

data class RoomListFilter(
    val configId: String = "",
    val selectedFilter: MaintenanceRoomStatusEnum? = null,
    val hotel: String = ""
)
