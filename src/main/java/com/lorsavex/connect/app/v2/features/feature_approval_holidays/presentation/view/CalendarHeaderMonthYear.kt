/*
 * Renders the calendar's top row: a previous-month button, the month name and year in upper case,
 * and a next-month button. The month and year come from the two MutableState holders and are read
 * during composition, so Compose redraws the title when either value changes. The month name comes
 * from the fragment's getMonthName.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale

internal class CalendarHeaderMonthYear(
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>,
    private val fragment: ApprovalHolidaysFragment
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = remember(currentMonth, currentYear) {
                    CalendarViewPreviousMonthAction(currentMonth, currentYear)
                },
                content = ComposableSingletonsApprovalHolidaysFragment.previousMonthIcon
            )
            // For example, a month name of "March" and year 2024 show as "MARCH, 2024".
            Text(
                text = "${fragment.getMonthName(currentMonth.value)}, ${
                    currentYear.value
                }".uppercase(Locale.getDefault()),
                fontWeight = FontWeight.Bold
            )
            IconButton(
                onClick = remember(currentMonth, currentYear) {
                    CalendarViewNextMonthAction(currentMonth, currentYear)
                },
                content = ComposableSingletonsApprovalHolidaysFragment.nextMonthIcon
            )
        }
    }
}
