/*
 * Read-only room record with id, name and an optional PropertyRoomStatusEnum status from the
 * GraphQL types.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model

import com.lorsavex.connect.app.graphql.type.PropertyRoomStatusEnum

data class PropertyRoom(
    val id: String,
    val name: String,
    val status: PropertyRoomStatusEnum?
)
