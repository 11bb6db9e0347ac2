/*
 * Declares the suspending contract that the schedule use cases call for shifts, appointments,
 * leave requests, holiday balances, the dashboard and events. Every member except
 * setHolidayBalancesInHours returns a Resource, so callers get each outcome wrapped rather than as
 * raw data. Query methods take their date bounds as strings, while the create methods take
 * java.util.Date values.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.type.DynamicAppEnum
import com.lorsavex.connect.app.graphql.type.InputUpdateAppointment
import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.AppointmentType
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.DashboardModel
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.HolidayBalance
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Leave
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Repeat
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.ShiftsPagedResponse
import java.util.Date

interface ScheduleRepository {
    /**
     * This is the only member with no Resource result, so a caller gets nothing back to check. Its
     * flag matches, by name, the Boolean that getHolidayBalancesInDays returns.
     */
    suspend fun setHolidayBalancesInHours(inDays: Boolean)
    /**
     * The cursor and both date bounds reach this method unchanged from GetShiftsUseCase.
     */
    suspend fun getShifts(
        cursor: String,
        dateFrom: String,
        dateTo: String
    ): Resource<ShiftsPagedResponse>

    suspend fun getAppointmentTypes(): Resource<List<AppointmentType>>
    suspend fun getAppointments(
        dateFrom: String,
        dateTo: String,
        app: DynamicAppEnum
    ): Resource<List<Appointment>>

    suspend fun deleteAppointment(
        appointmentID: String,
        editAll: Boolean
    ): Resource<Unit>

    suspend fun updateAppointment(
        inputUpdateAppointment: InputUpdateAppointment,
        editAll: Boolean
    ): Resource<Appointment>

    /**
     * Returns a list rather than one Appointment, so a single create call can yield several
     * entries. CreateAppointmentUseCase matches this parameter order by position.
     */
    suspend fun createAppointment(
        startDate: Date,
        endDate: Date,
        type: String,
        owner: String,
        title: String,
        color: String,
        repeat: Repeat?,
        staffAttendees: List<String>,
        notes: String,
        attachments: List<File>,
        hotel: String,
        allDay: Boolean,
        notifyAttendees: Boolean,
        categoryID: String
    ): Resource<List<Appointment>>

    suspend fun getLeaveRequests(
        dateFrom: String,
        dateTo: String
    ): Resource<List<Leave>>

    /**
     * Yields at most one nullable Date, not a list. GetNextUpcomingLeavesUseCase calls it with
     * yyyy-MM-dd bounds.
     */
    suspend fun getUpcomingLeaves(dateFrom: String, dateTo: String): Resource<Date?>

    suspend fun deleteLeaveRequests(id: String): Resource<String>

    suspend fun createLeaveRequest(
        dates: List<Date>,
        type: LeaveRequestType,
        note: String
    ): Resource<Leave>

    suspend fun getHolidayBalances(): Resource<HolidayBalance>

    suspend fun getHolidaysType(): Resource<List<String?>?>
    suspend fun getDashboard(): Resource<DashboardModel>
    suspend fun getEvents(): Resource<Unit>
    suspend fun getHolidayBalancesInDays(): Resource<Boolean>

}
