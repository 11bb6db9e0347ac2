/*
 * Turns a tapped day number into a midnight Calendar in the month and year held by the two
 * MutableState values, then adds, removes or clears days in the view model's selection. Each
 * decision reads the selection through ApprovalHolidaysState and asks the view model whether the
 * request button is enabled.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import android.util.Log
import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel
import java.util.Calendar

internal class CalendarDaySelectedHandler(
    private val approvalHolidaysState: ApprovalHolidaysState,
    private val viewModel: ApprovalHolidaysViewModel,
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>,
) : Function1<ApprovalHolidaysFragment.CalendarDay, Unit> {
    override fun invoke(selectedDay: ApprovalHolidaysFragment.CalendarDay) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, currentMonth.value)
        calendar.set(Calendar.YEAR, currentYear.value)
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay.day)
        // Time fields are zeroed because getInstance carries the current time and Calendar
        // equality compares milliseconds, so the contains check below only matches a stored day
        // set to midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        when  {
            !approvalHolidaysState.selectedDays.contains(calendar) && !viewModel.enableRequestButton() -> {
                // With two or more days already chosen, tapping a new day starts over: the stored
                // days are cleared, then this day becomes the only one.
                if (approvalHolidaysState.selectedDays.size >= 2) {
                    viewModel.clearSelectedDays()
                }
                viewModel.addDayToSelectedDay(calendar)
            }
            // Reached when the tapped day is already selected and the request button is disabled.
            !viewModel.enableRequestButton()  -> {
                val isPickingSameDay = viewModel.isPickingSameDay()
                if(isPickingSameDay) {
                    viewModel.addDayToSelectedDay(calendar)
                } else {
                    if (approvalHolidaysState.selectedDays.size >= 2) {
                        viewModel.clearSelectedDays()
                    }
                    viewModel.removeDayToSelectedDay(calendar)
                }
            }
            else -> {
                viewModel.clearSelectedDays()
                viewModel.addDayToSelectedDay(calendar)
            }
        }
        Log.e("TAG", "Day selected: ${approvalHolidaysState.selectedDays.size}")
    }
}
