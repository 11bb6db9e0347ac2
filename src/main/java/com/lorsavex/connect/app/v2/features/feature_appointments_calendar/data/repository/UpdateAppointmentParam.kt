/*
 * Bundles an appointment id with an optional item id and boolean value, both null by default.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository

data class UpdateAppointmentParam(
    val appointmentID: String,
    val itemID: String? = null,
    val value: Boolean? = null,
)
