/*
 * Optional appointment date bounds; the repository treats a null bound as now.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository

import java.util.Date

data class AppointmentsListFilter (
    val startDate: Date? = null,
    val endDate: Date? = null
)
