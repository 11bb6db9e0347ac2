/*
 * Advances a zero-based month and year held in Compose state by one month; Calendar rolls month 11
 * over to 0 and increments the year.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.MutableState
import java.util.Calendar

internal class NextMonthAction(
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        val calendar = Calendar.getInstance()
        // Pinning day 1 keeps today's day, such as 31, from overflowing a shorter month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, currentMonth.value)
        calendar.set(Calendar.YEAR, currentYear.value)
        calendar.add(Calendar.MONTH, 1)
        currentMonth.value = calendar.get(Calendar.MONTH)
        currentYear.value = calendar.get(Calendar.YEAR)
    }
}
