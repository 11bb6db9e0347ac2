/*
 * Suspending appointment operations: fetch one by id or a list within an optional date range, and
 * update an agenda item or a task from one parameter type, each returning a Resource.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment

interface AppointmentsRepository {
    suspend fun getAppointment(appointmentID: String): Resource<Appointment>
    suspend fun getAppointmentsDataInMemoryCache(appointmentsListFilter: AppointmentsListFilter): Resource<List<Appointment>>
    suspend fun updateAgenda(updateAppointmentParam: UpdateAppointmentParam): Resource<Unit>
    suspend fun updateTask(updateAppointmentParam: UpdateAppointmentParam): Resource<Unit>
}
