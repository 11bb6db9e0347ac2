package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.MutableState

import java.util.Calendar

/**
 * Steps the shown month forward by one, reading and writing zero-based Calendar months.
 */
internal class CalendarViewNextMonthAction(
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        val calendar = Calendar.getInstance()
        // Start from the first day so short months don't roll over into the next one
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, currentMonth.value)
        calendar.set(Calendar.YEAR, currentYear.value)
        // Rolls over the year: month 11 becomes 0 and the year rises by one.
        calendar.add(Calendar.MONTH, 1)
        currentMonth.value = calendar.get(Calendar.MONTH)
        currentYear.value = calendar.get(Calendar.YEAR)
    }
}
