/*
 * Bundles the schedule feature's fourteen use cases into one data class, so callers take a single
 * dependency and reach each operation by its property name.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

/**
 * Property names do not always match their types: getHolidays holds the balances use case, and
 * getHolidaysType holds the types one.
 */
data class ScheduleUseCases(
    val getEvents: GetEventsUseCase,
    val getShifts: GetShiftsUseCase,
    val getAppointments: GetAppointmentsUseCase,
    val getAppointmentTypes: GetAppointmentTypesUseCase,
    val createAppointment: CreateAppointmentUseCase,
    val updateAppointment: UpdateAppointmentUseCase,
    val deleteAppointment: DeleteAppointmentUseCase,
    val getLeaveRequests: GetLeaveRequestsUseCase,
    val deleteLeaveRequests: DeleteLeaveRequestUseCase,
    val createLeaveRequest: CreateLeaveRequestUseCase,
    val getHolidays: GetHolidayBalancesUseCase,
    val getHolidaysType: GetHolidaysTypesUseCase,
    val getHolidayBalancesInDays: GetHolidayBalancesInDaysUseCase,
    val setHolidayBalancesInDays: SetHolidayBalancesInDaysUseCase
)
