/*
 * Converts Apollo GraphQL result objects into domain models through a Gson round trip: each object
 * is serialized to JSON, and that JSON is parsed back as the target class. Fields carry over only
 * where the JSON names Gson produces for the source match those of the target. Target fields with
 * no match stay null or at Gson's default.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.data

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.CRMgetTaskByIDQuery
import com.lorsavex.connect.app.graphql.CRMgetTasksQuery
import com.lorsavex.connect.app.graphql.GetCategoriesQuery
import com.lorsavex.connect.app.graphql.GetPropertyRoomsQuery
import com.lorsavex.connect.app.graphql.GetStaffNotPaginatedQuery
import com.lorsavex.connect.app.graphql.MaintenanceTaskCreateMutation
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue
import com.google.gson.Gson


/**
 * Every converter below repeats this pattern and builds a new Gson instance on each call, so
 * nothing is shared between calls.
 */
fun CRMgetTaskByIDQuery.Task.toRoomIssue(): RoomIssue {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), RoomIssue::class.java)
}

fun CRMgetTasksQuery.Node.toRoomIssue(): RoomIssue {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), RoomIssue::class.java)
}

fun MaintenanceTaskCreateMutation.Task.toRoomIssue(): RoomIssue {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), RoomIssue::class.java)
}


fun GetCategoriesQuery.Node.toInventory(): Inventory {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), Inventory::class.java)
}


fun GetPropertyRoomsQuery.PropertyRoom.toRoom(): Room {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), Room::class.java)
}


/**
 * A source field whose name differs from the User field is silently dropped, not reported.
 */
fun GetStaffNotPaginatedQuery.Node.toUser(): User {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), User::class.java)
}
