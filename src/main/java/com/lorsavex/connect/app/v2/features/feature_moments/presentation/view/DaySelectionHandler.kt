package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import android.util.Log

import androidx.compose.runtime.MutableState

import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel

import java.util.Calendar

/**
 * Handler para manejar la selección de días en el calendario.
 * Se encarga de agregar o quitar días seleccionados según la lógica de "MomentsListFragment".
 */
internal class DaySelectionHandler(
    private val momentState: MomentsState,
    private val viewModel: MomentsViewModel,
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>
) : (MomentsListFragment.CalendarDay) -> Unit {

    override fun invoke(selectedDay: MomentsListFragment.CalendarDay) {
        // Builds midnight of the tapped day in the displayed month and year, so it compares equal
        // to a stored day only when every time field matches.
        val selectedCalendar =
            Calendar.getInstance().apply {
                set(Calendar.MONTH, currentMonth.value)
                set(Calendar.YEAR, currentYear.value)
                set(Calendar.DAY_OF_MONTH, selectedDay.day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

        // A day not yet selected is added while the request button is off. When two days are
        // already held, the list is cleared first, so at most two days are ever kept and a third
        // tap starts a new selection.
        if (!momentState.selectedDays.contains(selectedCalendar) && !viewModel.enableRequestButton()) {
            if (momentState.selectedDays.size >= 2) {
                // If there are 2 selected days, clear the list and add the new one
                viewModel.clearSelectedDays()
            }
            viewModel.addDayToSelectedDay(selectedCalendar)
        } else {
            if (!viewModel.enableRequestButton()) {
                // Picking the same day adds it again instead of removing it.
                if (viewModel.isPickingSameDay()) {
                    viewModel.addDayToSelectedDay(selectedCalendar)
                } else {
                    if (momentState.selectedDays.size >= 2) {
                        // If there are 2 selected days, clear the list and remove the new one
                        viewModel.clearSelectedDays()
                    }
                    // If two days were held, the list is cleared before the removal, so the tapped
                    // day is dropped along with the other one.
                    viewModel.removeDayToSelectedDay(selectedCalendar)
                }
            } else {
                // Once the request button is enabled, any tap restarts the selection with just
                // this day.
                viewModel.clearSelectedDays()
                viewModel.addDayToSelectedDay(selectedCalendar)
            }
        }
        Log.e("TAG", "Day selected: ${momentState.selectedDays.size}")
    }
}
