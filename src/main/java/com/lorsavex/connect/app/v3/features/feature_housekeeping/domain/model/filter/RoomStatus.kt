/*
 * Describes one room status by id, name, colour and status enum, each of which may be null.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter

import com.lorsavex.connect.app.graphql.type.PropertyRoomStatusEnum

data class RoomStatus(
    val id: String?,
    val name: String?,
    val colour: String?,
    val roomStatus: PropertyRoomStatusEnum?
)
