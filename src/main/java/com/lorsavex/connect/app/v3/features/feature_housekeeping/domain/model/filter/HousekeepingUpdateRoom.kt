package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter

/**
 * Input to updateHousekeepingRoomStatus: the target room, its new status and an optional reason.
 */
data class HousekeepingUpdateRoom(
    val roomId: String? = null,
    val status: String? = null,
    val reason: String? = null
)
