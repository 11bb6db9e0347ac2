/*
 * Shows an appointments calendar above a scrolling appointments list, both fed from the view
 * model's UI state and selected day. Appointments are loaded once on entry, and operation failures
 * are shown as an error box when the screen is hosted in MainTabActivity. Whenever the appointment
 * list changes, or a month or day is picked in the calendar, the list scrolls to the first
 * appointment on that day. The scroll position is that appointment's index plus two positions for
 * each distinct earlier day, which the two private helpers count.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.core.utils.date.calendar.toCalendar
import com.lorsavex.connect.app.core.utils.date.calendar.withoutTime
import com.lorsavex.connect.app.core.utils.date.string.formatAsFriendlyString
import com.lorsavex.connect.app.ui.compose.inputs.AlkAppointmentsCalendar
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view.compose.list.AlkAppointmentsList
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.viewmodel.AppointmentsViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun AppointmentsListView(
    model: AppointmentsViewModel = hiltViewModel(),
    openSheet:() -> Job
) {
    val context = LocalContext.current
    val activity = context.findActivity()

    val selectedDay = model.selectedDay.collectAsStateWithLifecycle()
    val uiState = model.appointmentsListUIState.collectAsStateWithLifecycle()
    
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()


    // Failures are shown only when the host activity is MainTabActivity; in any other host they
    // are dropped, and success events do nothing.
    SingleEventEffect(
        sideEffectFlow = model.sideEffectFlow,
        ) { sideEffect ->
        when (sideEffect) {
            is SideEffect.OperationFailure -> {
                if (activity is MainTabActivity) {
                    activity.showErrorBox(
                        message = activity.getString(R.string.error),
                        submessage = sideEffect.message
                            ?: activity.getString(R.string.please_try_again)
                    )

                }

            }

            is SideEffect.OperationSuccess -> {

            }

            else -> {}
        }
    }

    // Keyed on Unit, so appointments are requested once when the view first enters composition,
    // not on each recomposition.
    LaunchedEffect(Unit) {
        model.getAppointments()
    }

    // Reruns on every new appointments list so the scroll follows fresh data; selectedDay is read
    // but is not a key, so changing the day alone does not rerun this.
    LaunchedEffect(key1 = uiState.value.appointments) { // Observe the appointments list
        var index = uiState.value.appointments.indexOfFirst { appointment ->
            appointment.start?.formatAsFriendlyString() == selectedDay.value?.formatAsFriendlyString()
        }

        // No appointment on the selected day leaves the scroll position unchanged.
        if (index == -1) return@LaunchedEffect

        // Example: with days [A, A, B, C] and C selected, C's first index is 3 and there are two
        // earlier distinct days, so the target is 3 + 2 * 2 = 7.
        index += countObjectsWithDifferentDatesBefore(
            selectedDay.value ?: Date(),
            uiState.value.appointments.toList()
        ) * 2

        listState.animateScrollToItem(index)
    }

    Column {



        AlkAppointmentsCalendar(
            appointments = uiState.value.appointments.filter { it.id != "no_appointment" }.toMutableList(),
            preSelectedDays = Pair(
                first = selectedDay.value?.toCalendar(),
                second = selectedDay.value?.toCalendar()
            ),
            onMonthSelected = {
                coroutineScope.launch {
                    // When the first of a month is chosen, the list jumps to the top without
                    // animation instead of searching for a matching day.
                    if (it.first?.toCalendar()?.get(Calendar.DAY_OF_MONTH) == 1)

                        listState.scrollToItem(0)
                    else {

                        var index = uiState.value.appointments.indexOfFirst { appointment ->
                            appointment.start?.formatAsFriendlyString() == it.first?.formatAsFriendlyString()
                        }

                        if (index == -1) return@launch // Correct usage in coroutine

                        index += countObjectsWithDifferentDatesBefore(
                            it.first
                                ?: Date(),
                            uiState.value.appointments.toList()
                        ) * 2

                        listState.animateScrollToItem(index)
                    }
                }


            },
            onDateSelected = {
                coroutineScope.launch {
                    // The model's selected day is updated before scrolling, but the scroll below
                    // uses the picked date directly rather than the collected selectedDay state.
                    model.updateSelectedDay(
                        it.first ?: Date()
                    )

                    if (it.first?.toCalendar()?.get(Calendar.DAY_OF_MONTH) == 1)
                        listState.scrollToItem(0)
                    else {
                        var index = uiState.value.appointments.indexOfFirst { appointment ->
                            appointment.start?.formatAsFriendlyString() == it.first?.formatAsFriendlyString()
                        }

                        if (index == -1) return@launch // Correct usage in coroutine

                        index += countObjectsWithDifferentDatesBefore(
                            it.first
                                ?: Date(),
                            uiState.value.appointments.toList()
                        ) * 2

                        listState.animateScrollToItem(index)
                    }
                }


            }
        )


        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            AlkAppointmentsList(
                list = uiState.value.appointments,
                isLoading = uiState.value.isLoading,
                state = listState,
                onclickItem = {
                    model.selectedAppointment(it)
                    openSheet()
                }
            )
        }
    }


}
/**
 * Counts the day changes among the appointments that come before the first one on targetDate. A
 * day is counted again if it reappears after another day. An appointment with a null start resets
 * currentDate, so the next item is always counted.
 */
private fun countObjectsWithDifferentDatesBefore(targetDate: Date, objectsList: List<Appointment>): Int {
    var currentDate: Date? = null
    var count = 0

    for (item in sublistWithSameDate(objectsList, targetDate)) {
        if (currentDate != null && item.start?.withoutTime() == currentDate.withoutTime()) {
            continue
        }
        currentDate = item.start?.withoutTime()
        count++
    }

    return count
}

/**
 * Despite its name, this returns the appointments before the first one on the target day. If no
 * appointment falls on that day, the whole list is returned.
 */
private fun sublistWithSameDate(objects: List<Appointment>, date: Date): List<Appointment> {
    // Get the "day" part of the target date

    val targetDay = date.withoutTime()

    // Collect the items that come before the first item on the target day
    val sublist = mutableListOf<Appointment>()
    for (item in objects) {
        if (item.start?.withoutTime() == targetDay) {
            break // Stop at the first item on the target day
        }
        sublist.add(item)
    }

    return sublist
}
