/*
 * Holds the schedule feature's presentation state in one data class whose defaults describe a
 * fresh start: the roster, leave and appointment statuses begin at LOADING, the create, update and
 * delete appointment statuses begin at IDLE, and the lists and the leave request comment begin
 * empty.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.AppointmentType
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.HolidayBalance
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Leave
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.ShiftsPagedResponse
import java.util.Calendar
import java.util.Date

/**
 * Defaults are evaluated on each construction, so a new instance takes the current time for both
 * filter dates and the current calendar year for leavesFilterYear, while copy() keeps the existing
 * values. Every property except idDelete is a var, so fields can change in place as well as
 * through copy(), and a copy shares the same Date and list objects.
 */
data class ScheduleState(
    var rosterFilterDate: Date = Date(),
    var shifts: ShiftsPagedResponse = ShiftsPagedResponse(emptyList(), "", false),
    var rosterStatus: RosterStatus = RosterStatus.LOADING,
    var leavesFilterYear: Int = Calendar.getInstance().get(Calendar.YEAR),
    var leaveStatus: LeaveStatus = LeaveStatus.LOADING,
    var leaves: List<Leave> = listOf(),
    var leaveError: String = "Generic Error",
    var appointmentsStatus: AppointmentsStatus = AppointmentsStatus.LOADING,
    var appointmentsFilterDate: Date = Date(),
    var appointments: List<Appointment> = listOf(),
    var appointmentTypes: List<AppointmentType> = listOf(),
    var appointmentAppSelected: String? = null,
    var taskFilter: Boolean = false,
    var searchQuery: String? = null,
    var createAppointmentStatus: CreateAppointmentsStatus = CreateAppointmentsStatus.IDLE,
    var updateAppointmentStatus: UpdateAppointmentsStatus = UpdateAppointmentsStatus.IDLE,
    var deleteAppointmentStatus: DeleteAppointmentsStatus = DeleteAppointmentsStatus.IDLE,
    var visibleTab: Int = 0,
    var holidays: HolidayBalance = HolidayBalance(),
    var holidaysType: List<String> = listOf(),
    var selectedDays: List<Calendar> = listOf(),
    var leaveRequestTypeSelected: LeaveRequestType? = null,
    var leaveRequestComment: String = "",
    var leaveRequestLoading: Boolean = false,
    val idDelete: String = ""
)
