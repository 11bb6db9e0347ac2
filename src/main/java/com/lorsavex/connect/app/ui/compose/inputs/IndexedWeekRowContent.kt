/*
 * Draws one week of a calendar as a row of day cells, where each tap turns the tapped day into a
 * midnight Calendar in the current month and year. That tap updates the shared selection state and
 * passes the selection on as dates. In non-compact mode the state holds a start and end: a
 * complete range restarts at the tapped day, an open range is closed or reordered, and when
 * isRange is not true the pair collapses to the tapped day alone. Compact mode sets the tapped day
 * as both ends.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.util.Calendar
import java.util.Date
import kotlin.Pair

internal class IndexedWeekRowContent(
    private val items: List<Any?>,
    private val isCompact: Boolean?,
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>,
    private val selectedDays: MutableState<Pair<Calendar?, Calendar?>?>,
    private val isRange: Boolean?,
    private val handleDateSelection: (Pair<Date?, Date?>) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            val ctxDays = items[index]
            // Each element of items must be a list of CalendarDay; any other type throws a
            // ClassCastException here.
            for (day in ctxDays as List<CalendarDay>) {
                AppointmentDayCell(
                    day = day,
                    isCompact = isCompact,
                    daySelected = { day ->
                        val calendar = Calendar.getInstance()
                        calendar[Calendar.MONTH] = currentMonth.value
                        calendar[Calendar.YEAR] = currentYear.value
                        calendar[Calendar.DAY_OF_MONTH] = day.day
                        calendar[Calendar.HOUR_OF_DAY] = 0
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MILLISECOND] = 0

                        val selectedDatesCalendar =
                            if (isCompact == false) {
                                // A full range restarts the selection; an open range is closed or
                                // its start moved, depending on which side the tapped day falls
                                selectedDays.value =
                                    when {
                                        // With both ends set, the tapped day starts a new range,
                                        // so with 3–9 selected, tapping 12 gives a start of 12 and
                                        // no end.
                                        selectedDays.value?.first != null && selectedDays.value?.second != null ->
                                            selectedDays.value?.copy(first = calendar, second = null)

                                        selectedDays.value?.first != null && selectedDays.value?.second == null ->
                                            if (selectedDays.value?.first?.before(calendar) == true) {
                                                selectedDays.value?.copy(second = calendar)
                                            } else {
                                                // A tapped day that is not after the start becomes
                                                // the new start and the old start becomes the end,
                                                // so tapping 2 on an open range from 5 gives 2–5,
                                                // and tapping 5 gives 5–5.
                                                selectedDays.value?.copy(first = calendar, second = selectedDays.value?.first)
                                            }

                                        else ->
                                            selectedDays.value?.copy(first = calendar)
                                    }

                                // Single-date mode overwrites the range result, keeping only the
                                // tapped day as the start, and reports that day as both start and
                                // end.
                                if (isRange != true) {
                                    selectedDays.value = selectedDays.value?.copy(first = calendar, second = null)
                                    Pair(
                                        selectedDays.value?.first,
                                        selectedDays.value?.first ?: null,
                                    )
                                } else {
                                    selectedDays.value
                                }
                            } else {
                                // Compact mode ignores the previous selection and stores the same
                                // Calendar object for both ends.
                                selectedDays.value = Pair(calendar, calendar)
                                selectedDays.value
                            }

                        handleDateSelection(selectedDatesCalendar.convertPairCalendarToDate())
                    },
                )
            }
        }
    }
}
