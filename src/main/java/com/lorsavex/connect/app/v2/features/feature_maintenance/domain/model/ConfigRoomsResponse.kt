/*
 * Holds room checklists with a paging cursor and hasMore flag, all mutable.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model

data class ConfigRoomsResponse(
    var roomChecklists: List<RoomChecklist> = listOf(),
    var cursor: String? = "",
    var hasMore: Boolean = false
)
