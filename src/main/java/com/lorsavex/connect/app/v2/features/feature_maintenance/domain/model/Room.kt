/*
 * Holds a property room's id, name, category and status fields; every field has a default, so a
 * Room can be built with no arguments, and it is Java Serializable.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model

import com.lorsavex.connect.app.graphql.type.PropertyRoomStatusEnum
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomCategory
import java.io.Serializable

data class Room(
    val id: String = "",
    var name: String = "",
    var category: RoomCategory? = null,
    var status: PropertyRoomStatusEnum? = null,
    var houseKeepingStatus: String? = null,
    var frontOfficeStatus: String? = null
) : Serializable
