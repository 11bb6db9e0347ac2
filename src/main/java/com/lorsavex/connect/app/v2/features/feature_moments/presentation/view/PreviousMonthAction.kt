/*
 * Moves a zero-based month and year held in Compose state back one month; Calendar rolls month 0
 * back to 11 and decrements the year.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.MutableState
import java.util.Calendar

internal class PreviousMonthAction(
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        val calendar = Calendar.getInstance()
        // Day 1 stops a day such as 31 from spilling into the following month before the step
        // back.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, currentMonth.value)
        calendar.set(Calendar.YEAR, currentYear.value)
        calendar.add(Calendar.MONTH, -1)
        currentMonth.value = calendar.get(Calendar.MONTH)
        currentYear.value = calendar.get(Calendar.YEAR)
    }
}
