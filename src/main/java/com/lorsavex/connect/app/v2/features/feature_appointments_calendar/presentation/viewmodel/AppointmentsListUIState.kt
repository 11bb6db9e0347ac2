/*
 * Holds appointments list screen state: a date range filter, loaded appointments and a loading
 * flag.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.viewmodel

import com.lorsavex.connect.app.core.utils.date.calendar.getFirstDayOfMonth
import com.lorsavex.connect.app.core.utils.date.calendar.getLastDayOfMonth
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import java.util.Calendar
import java.util.Date

/**
 * Default filterDate is recomputed on each construction that omits it, using two separate Calendar
 * instances.
 */
data class AppointmentsListUIState(
    val filterDate: Pair<Date,Date> = Pair(Calendar.getInstance().getFirstDayOfMonth().time, Calendar.getInstance().getLastDayOfMonth().time),
    val appointments: List<Appointment> = listOf(),
    val isLoading: Boolean = false,
)
