/*
 * One issue listed under a room, which is incomplete unless stated otherwise.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter

data class HousekeepingTask(
    val id: String?,
    val name: String?,
    val completed: Boolean = false
)
