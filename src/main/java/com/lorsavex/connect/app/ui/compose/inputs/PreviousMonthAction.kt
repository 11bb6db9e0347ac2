/*
 * Mirrors NextMonthAction for the back arrow: it steps the shown month back one and selects and
 * reports that month's range.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.core.utils.date.calendar.getFirstDayOfMonth
import com.lorsavex.connect.app.core.utils.date.calendar.getLastDayOfMonth
import java.util.Calendar
import java.util.Date

internal class PreviousMonthAction(
    private val onMonthSelected: (Pair<Date?, Date?>) -> Unit,
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>,
    private val selectedDays: MutableState<Pair<Calendar?, Calendar?>?>,
) : () -> Unit {

    override fun invoke() {
        val currentCalendar = Calendar.getInstance()
        currentCalendar[Calendar.DAY_OF_MONTH] = 1
        currentCalendar[Calendar.MONTH] = currentMonth.value
        currentCalendar[Calendar.YEAR] = currentYear.value
        // Going back from month 0 of year Y gives month 11 of Y - 1. The day pinned to 1 keeps the
        // result in that month.
        currentCalendar.add(Calendar.MONTH, -1)
        currentMonth.value = currentCalendar[Calendar.MONTH]
        currentYear.value = currentCalendar[Calendar.YEAR]
        val firstDayOfMonth = currentCalendar.getFirstDayOfMonth()
        val lastDayOfMonth = currentCalendar.getLastDayOfMonth()
        // Month and year are written before the selection and the callback, so listeners see a
        // consistent month.
        selectedDays.value = Pair(firstDayOfMonth, lastDayOfMonth)
        onMonthSelected(selectedDays.value.convertPairCalendarToDate())
    }
}
