/*
 * Maps GraphQL query results onto maintenance domain models by serializing each generated object
 * to JSON with Gson and parsing that JSON back as the target class, so fields carry over wherever
 * their JSON names match. Checklist results also get their task list rebuilt from the nested task
 * nodes.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.data

import com.lorsavex.connect.app.graphql.GetMaintenanceChecklistDataQuery
import com.lorsavex.connect.app.graphql.GetMaintenanceChecklistRoomsQuery
import com.lorsavex.connect.app.graphql.GetMaintenanceDashboardQuery
import com.lorsavex.connect.app.graphql.GetMaintenanceNotCompletedChecklistRoomsQuery
import com.lorsavex.connect.app.graphql.RetrieveCheckListQuery
import com.lorsavex.connect.app.v2.features.feature_checklist.data.toChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceDashboardItem
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.google.gson.Gson

fun GetMaintenanceDashboardQuery.Node.toMaintenanceDashboardItem() : MaintenanceDashboardItem{
    // A new Gson is built on each call, and fields whose serialized names have no match in
    // MaintenanceDashboardItem are dropped by the round trip.
    val gson = Gson ()
    return gson.fromJson(gson.toJson(this), MaintenanceDashboardItem::class.java)
}

fun GetMaintenanceChecklistDataQuery.ChecklistConfig.toMaintenanceDashboardItem() : MaintenanceDashboardItem{
    val gson = Gson ()
    return gson.fromJson(gson.toJson(this), MaintenanceDashboardItem::class.java)
}

fun GetMaintenanceNotCompletedChecklistRoomsQuery.Node.toRoomChecklist() : RoomChecklist{
    val gson = Gson ()
    return gson.fromJson(gson.toJson(this), RoomChecklist::class.java)
}

fun GetMaintenanceChecklistRoomsQuery.Node.toRoomChecklist() : RoomChecklist{
    val gson = Gson ()
    return gson.fromJson(gson.toJson(this), RoomChecklist::class.java)
}

fun RetrieveCheckListQuery.Checklist.toRoomChecklist() : RoomChecklist{
    val gson = Gson ()
    val roomChecklist = gson.fromJson(gson.toJson(this), RoomChecklist::class.java)
    // Overwrites the tasks with ones converted from the query's task nodes; a null tasks or nodes
    // gives an empty list, and nodes whose conversion returns null are skipped.
    roomChecklist.updateTasks(this.tasks()?.nodes()?.mapNotNull { it.toChecklistTask() }?.toMutableList() ?: mutableListOf())
    return roomChecklist
}
