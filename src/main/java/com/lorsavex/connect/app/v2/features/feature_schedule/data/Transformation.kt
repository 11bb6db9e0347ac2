/*
 * Converts generated GraphQL query and mutation results into the schedule feature's domain models.
 * Each function serializes the result to JSON with Gson and parses that JSON as the target class,
 * so values carry over only where serialized field names match. Most functions are a plain round
 * trip. The shift and dashboard conversions first edit the JSON tree, replacing a shift type given
 * as a string with a serialized ShiftType object. Each function builds its own Gson instance, so
 * no state is shared between calls.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.data

import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.EnumStructure
import com.lorsavex.connect.app.graphql.CRMcreateAppointmentMutation
import com.lorsavex.connect.app.graphql.CRMgetAppointmentTypesQuery
import com.lorsavex.connect.app.graphql.CRMgetAppointmentsQuery
import com.lorsavex.connect.app.graphql.CRMgetLeavesQuery
import com.lorsavex.connect.app.graphql.CRMgetShiftsQuery
import com.lorsavex.connect.app.graphql.CRMupdateAppointmentMutation
import com.lorsavex.connect.app.graphql.MyScheduleDashboardQuery
import com.lorsavex.connect.app.v2.feature_schedule.domain.model.ShiftType
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.AppointmentType
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.DashboardModel
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Leave
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Shift
import com.google.gson.Gson

/**
 * Node fields without a matching Appointment field are dropped, and Appointment fields absent from
 * the node are not set from the JSON.
 */
fun CRMcreateAppointmentMutation.Node.toCRMAppointment(): Appointment {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, Appointment::class.java)
}

fun CRMgetAppointmentTypesQuery.AppointmentTypes.toCRMAppointmentType(): AppointmentType {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, AppointmentType::class.java)
}

/**
 * This maps the node inside the Edge, so only node properties whose names
 * match Appointment fields are copied.
 */
fun CRMcreateAppointmentMutation.Edge.toCRMAppointments(): Appointment {
    val gson = Gson()
    val json = gson.toJson(node())
    return gson.fromJson(json, Appointment::class.java)
}

fun CRMupdateAppointmentMutation.Node.toCRMAppointment(): Appointment {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, Appointment::class.java)
}

fun CRMgetAppointmentTypesQuery.Node.toCRMAppointmentType(): AppointmentType {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, AppointmentType::class.java)
}

fun CRMgetAppointmentsQuery.Node.toCRMAppointments(): Appointment {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, Appointment::class.java)
}

fun CRMgetLeavesQuery.Node.toCRMLeaves(): Leave {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, Leave::class.java)
}

fun CRMgetShiftsQuery.Node.toCRMShifts(): Shift {
    val gson = Gson()
    // Built as a tree rather than a string so the shiftType entry can be replaced before parsing.
    val json = gson.toJsonTree(this).asJsonObject
    // The query gives the shift type as its name; Shift holds it as a ShiftType
    shiftType()?.let { json.add("shiftType", gson.toJsonTree(ShiftType(it, it.replaceFirstChar(Char::uppercase)))) }
    // For a type "night" the entry becomes ShiftType("night", "Night"); when shiftType() is null
    // the tree is parsed without this replacement.
    return gson.fromJson(json, Shift::class.java)
}

fun MyScheduleDashboardQuery.Schedule.toDashboard(): DashboardModel {
    val gson = Gson()
    val json = gson.toJsonTree(this).asJsonObject
    // The query gives a shift's type as its name; NextShift holds it as a ShiftType, as Shift does
    for (shift in listOf("nextShift", "nextLeaveShift").mapNotNull { json.getAsJsonObject(it) }) {
        shift.get("shiftType")?.asString?.let { shift.add("shiftType", gson.toJsonTree(ShiftType(it, it.replaceFirstChar(Char::uppercase)))) }
    }
    return gson.fromJson(json, DashboardModel::class.java)
}

/**
 * Converts element by element, keeping the order; an empty list gives an empty list.
 */
fun List<CommonStructure>.toEnumStructure(): List<EnumStructure> {
    val gson = Gson()
    val list = arrayListOf<EnumStructure>()
    for(it in this.indices) {
        val json = gson.toJson(this[it])
        val data: EnumStructure = gson.fromJson(json, EnumStructure::class.java)
        list.add(data)
    }
    return list
}
