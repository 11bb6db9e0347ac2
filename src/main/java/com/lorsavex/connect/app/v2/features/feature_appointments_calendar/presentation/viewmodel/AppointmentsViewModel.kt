/*
 * Holds the state for an appointments calendar screen: a list of appointments for a date range,
 * the selected day, and the selected appointment's details. Each is a read-only StateFlow backed
 * by a private MutableStateFlow. Choosing a day updates the range filter and reloads the list.
 * Choosing an appointment clears the old details, stores its ID and fetches it again. Toggling an
 * agenda item or task sends the new value in a coroutine and flips the local copy straight away.
 * Use-case failures go out as OperationFailure side effects.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseViewModel
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.utils.date.calendar.getFirstDayOfMonth
import com.lorsavex.connect.app.core.utils.date.calendar.getLastDayOfMonth
import com.lorsavex.connect.app.core.utils.date.calendar.toCalendar
import com.lorsavex.connect.app.core.utils.date.calendar.withoutTime
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.AppointmentsListFilter
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.UpdateAppointmentParam
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase.GetAppointmentUseCase
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase.GetAppointmentsListUseCase
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase.UpdateAgendaUseCase
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase.UpdateTaskUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Agenda
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Task
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AppointmentsViewModel @Inject constructor(
    private val getAppointmentsListUseCase: GetAppointmentsListUseCase,
    private val getAppointmentUseCase: GetAppointmentUseCase,
    private val updateAgendaUseCase: UpdateAgendaUseCase,
    private val updateTaskUseCase: UpdateTaskUseCase
) : AlkBaseViewModel() {

    private val _appointmentsListUIState: MutableStateFlow<AppointmentsListUIState> = MutableStateFlow(AppointmentsListUIState())
    val appointmentsListUIState: StateFlow<AppointmentsListUIState> = _appointmentsListUIState

    /**
     * Kept apart from the fetched appointment so a late response can be checked against the
     * current selection, and so updates can name the appointment before its details arrive.
     */
    private val _selectedAppointmentID = MutableStateFlow<String?>(null)

    private val _selectedAppointment = MutableStateFlow<Appointment?>(null)
    val selectedAppointment: StateFlow<Appointment?> = _selectedAppointment

    private val _selectedDay = MutableStateFlow(Date())
    val selectedDay: StateFlow<Date> = _selectedDay

    private suspend fun getAppointment() {
        // The ID is captured before the suspending call and compared again afterwards. If A is
        // selected, then B, and A's response arrives last, A's data is dropped. A null ID is sent
        // as an empty string.
        val requestedID = _selectedAppointmentID.value
        val response = getAppointmentUseCase.executeAsync(requestedID.orEmpty())

        when (response) {
            is Resource.Success -> {
                if (_selectedAppointmentID.value == requestedID) {
                    _selectedAppointment.value = response.data
                }
            }

            else -> {
                // Errors are reported even if the selection has changed since the request.
                _sideEffectChannel.send(SideEffect.OperationFailure(response.errorMessage))
            }
        }
    }

    private suspend fun updateAgenda(
        agendaID: String, value: Boolean
    ) {
        // Uses whatever appointment ID is selected when this runs; with none selected, an empty
        // string is sent.
        val response = updateAgendaUseCase.executeAsync(
            UpdateAppointmentParam(_selectedAppointmentID.value.orEmpty(), agendaID, value)
        )

        when (response) {
            is Resource.Success -> {
                Log.e("AppointmentsViewModel", "updateAgenda: Success")
            }

            else -> {
                _sideEffectChannel.send(SideEffect.OperationFailure(response.errorMessage))
            }
        }
    }


    private fun updateFilterDate(startDate: Date, endDate: Date) {
        _appointmentsListUIState.update { currentState ->
            currentState.copy(filterDate = Pair(startDate, endDate))
        }
    }

    private suspend fun updateTask(
        taskID: String, value: Boolean
    ) {
        val response = updateTaskUseCase.executeAsync(
            UpdateAppointmentParam(_selectedAppointmentID.value.orEmpty(), taskID, value)
        )

        when (response) {
            is Resource.Success -> {
                Log.e("AppointmentsViewModel", "updateTask: Success")
            }

            else -> {
                _sideEffectChannel.send(SideEffect.OperationFailure(response.errorMessage))
            }
        }
    }

    suspend fun getAppointments() {

        // The loading flag is set before the filter is read, so the UI shows loading for the whole
        // request.
        _appointmentsListUIState.update {
            it.copy(isLoading = true)
        }
        // The range comes from the current state, which updateSelectedDay sets before it launches
        // this method.
        val param = AppointmentsListFilter(
            startDate = _appointmentsListUIState.value.filterDate.first,
            endDate = _appointmentsListUIState.value.filterDate.second
        )
        val response = getAppointmentsListUseCase.executeAsync(param)

        when (response) {
            is Resource.Success -> {

                // Null data leaves the list as it was.
                response.data?.let { apppointments ->
                    val mutableCopy = apppointments.toMutableList()
                    // Without an appointment today, a placeholder entry is added for today
                    if (apppointments.none { it.start?.withoutTime() == Date().withoutTime() }) {
                        // Dates are compared with the time stripped. For example, if the only
                        // appointment is yesterday at 9:00, a "no_appointment" entry starting now
                        // is added.
                        mutableCopy.add(
                            Appointment(
                                id = "no_appointment",
                                start = Date(),
                                end = Date(),
                                recurringSchedule = null
                            )
                        )
                        // Sorting happens only when the placeholder is added; otherwise the use
                        // case's order is kept. Entries with a null start sort first.
                        mutableCopy.sortBy { it.start }
                    }
                    _appointmentsListUIState.update {
                        it.copy(appointments = mutableCopy, isLoading = false)
                    }
                }
                // Runs after the let block, so loading is cleared even when the data is null.
                _appointmentsListUIState.update { it.copy(isLoading = false) }


            }

            else -> {
                _sideEffectChannel.send(SideEffect.OperationFailure(response.errorMessage))
                _appointmentsListUIState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    fun selectedAppointment(appointment: Appointment) {
        // Cleared first so the previous appointment isn't shown while the new one loads.
        _selectedAppointment.value = null
        _selectedAppointmentID.value = appointment.id

        viewModelScope.launch {
            getAppointment()
        }
    }

    fun updateAgendaValue(agenda: Agenda) {
        viewModelScope.launch {
            // Sends true only when completed is exactly false; true or null sends false. For
            // example, false sends true, and the local copy below becomes true.
            updateAgenda(
                agenda.id.orEmpty(), agenda.completed == false
            )
        }
        // The local flip does not wait for the server. Nodes are matched by id, and a null
        // completed stays null. With no appointment selected, the value stays null.
        _selectedAppointment.value = _selectedAppointment.value?.copy(
            agenda = _selectedAppointment.value?.agenda?.copy(
                nodes = _selectedAppointment.value?.agenda?.nodes?.map {
                    if (it.id == agenda.id) it.copy(
                        completed = it.completed?.not()
                    )
                    else it
                }
            )
        )

    }

    fun updateSelectedDay(date: Date) {
        _selectedDay.value = date
        // The range is built from the date's calendar by the first and last day-of-month helpers.
        // It is set before the launch so getAppointments reads the new range.
        updateFilterDate(
            date.toCalendar().getFirstDayOfMonth().time,
            date.toCalendar().getLastDayOfMonth().time
        )
        viewModelScope.launch {
            getAppointments()
        }
    }

    fun updateTaskValue(task: Task) {
        viewModelScope.launch {
            // Same rule as for agenda items: only an exact false sends true.
            updateTask(
                task.id.orEmpty(), task.completed == false
            )
        }

        // Flips the matching dynamic task locally at once. A failed update only emits a side
        // effect and leaves this copy as it is.
        _selectedAppointment.value = _selectedAppointment.value?.copy(
            dynamicTasks = _selectedAppointment.value?.dynamicTasks?.map {
                if (it.id == task.id) it.copy(
                    completed = it.completed?.not()
                )
                else it
            }
        )
    }

}
