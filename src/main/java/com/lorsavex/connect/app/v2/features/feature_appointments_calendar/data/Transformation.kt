/*
 * Maps GraphQL query results to the schedule Appointment by writing each to JSON with Gson and
 * reading it back, so values carry over only where field names match.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data

import com.lorsavex.connect.app.graphql.GetAppointmentQuery
import com.lorsavex.connect.app.graphql.GetAppointmentsQuery
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.google.gson.Gson

fun GetAppointmentQuery.Appointment.toCRMAppointment(): Appointment {
    val gson = Gson()
    val jsonStr = gson.toJson(this)
    return gson.fromJson(jsonStr, Appointment::class.java)
}

/**
 * Same round trip for one node of the appointments list query.
 */
fun GetAppointmentsQuery.Node.toCRMAppointments(): Appointment {
    val gson = Gson()
    val jsonStr = gson.toJson(this)
    return gson.fromJson(jsonStr, Appointment::class.java)
}
