/*
 * Builds the leave calendar one month at a time. A remembered first-of-month Calendar drives the
 * list of day cells. Each cell is marked selected, active or today by checking it against the view
 * model's selectedDays and the current time. The cells are padded with leading blanks and cut into
 * rows of seven. Arrow taps replace the remembered Calendar with a copy moved by one month, which
 * recomposes the grid. Day taps go to the view model's add or remove method, and the selectedDays
 * of the next state decides how each cell is drawn.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.isSameDay
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Month grid for picking the days of a leave request, weeks starting on Monday. The arrows change
 * the shown month; a tap on a day from today on adds it to the selected days, or removes it when
 * it is already selected.
 */
@Composable
internal fun CalendarView(viewModel: ScheduleViewModel) {
    // Remembered across recompositions and set to day 1 of the current month. Only the date is
    // moved, so it keeps the time of day at which it was created.
    val shownMonth = remember {
        mutableStateOf(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) })
    }
    // Taken fresh on every composition, so the line between past and active days moves once the
    // date has changed and the grid recomposes.
    val now = Calendar.getInstance()
    val selectedDays = viewModel.scheduleState.value.selectedDays
    // month always sits on day 1, because the arrows only add or subtract whole months.
    val month = shownMonth.value
    // Builds one entry per day of the shown month, using getActualMaximum (for example 29 for
    // February in a leap year). Each date is a copy set to midnight, so day comparisons and
    // after(now) do not depend on the time stored in month.
    val days = (1..month.getActualMaximum(Calendar.DAY_OF_MONTH)).map { day ->
        val date = (month.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // isActive holds for today and for any later day, because a later midnight comes after
        // now; earlier days stay inactive. isCurrentMonth is always true, since no days of
        // neighbouring months are built.
        date to CalendarDay(
            day = day,
            isSelected = selectedDays.any { isSameDay(it.time, date.time) },
            isActive = isSameDay(date.time, now.time) || date.after(now),
            isCurrentMonth = true,
            isToday = isSameDay(date.time, now.time)
        )
    }
    // Calendar counts Sunday as 1; the grid starts on Monday.
    val leadingBlanks = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7
    // By the formula above, a month that starts on Monday (2) gets 0 blanks, on Wednesday (4) gets
    // 2 and on Sunday (1) gets 6. The nulls fill those cells so that day 1 lands under its own
    // weekday.
    val cells = List(leadingBlanks) { null } + days

    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A new Calendar is assigned instead of calling add on month. Changing the held object
            // in place would not set the state, so the grid would not redraw.
            IconButton(onClick = {
                shownMonth.value = (month.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
            }) { Icon(Icons.Default.KeyboardArrowLeft, contentDescription = "previous") }
            // Shows the month name and year in the device locale, upper-cased with that same
            // locale.
            Text(
                text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.time)
                    .uppercase(Locale.getDefault()),
                fontWeight = FontWeight.Bold
            )
            IconButton(onClick = {
                shownMonth.value = (month.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
            }) { Icon(Icons.Default.KeyboardArrowRight, contentDescription = "next") }
        }
        // chunked(7) makes one Row per week, and the last week may be short. For example, 6 blanks
        // plus 31 days give 37 cells, which leaves a final row of 2.
        cells.chunked(7).forEach { week ->
            Row(modifier = Modifier.fillMaxWidth()) {
                week.forEach { cell ->
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        // Null cells are the leading blanks and leave their weighted box empty.
                        if (cell != null) {
                            val (date, day) = cell
                            val blue = colorResource(id = R.color.v3_lorsavex_blue)
                            // A selected day gets a filled blue circle and today gets a blue ring;
                            // a day can show both. clickable is disabled for inactive days, so
                            // past days never reach the handler.
                            Box(
                                modifier = Modifier
                                    .padding(2.dp)
                                    .size(36.dp)
                                    .clip(CircleShape)
                                    .background(if (day.isSelected) blue else Color.Transparent)
                                    .border(1.dp, if (day.isToday) blue else Color.Transparent, CircleShape)
                                    .clickable(enabled = day.isActive) {
                                        // Uses the stored entry for this day instead of date, so
                                        // removal receives the very object held in selectedDays,
                                        // even if its time of day is not midnight.
                                        val chosen = selectedDays.firstOrNull { isSameDay(it.time, date.time) }
                                        if (chosen != null) viewModel.removeDayToSelectedDay(chosen)
                                        else viewModel.addDayToSelectedDay(date)
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = day.day.toString(),
                                    color = when {
                                        // Selected wins over active, so a selected day is white on
                                        // the blue fill, while past days are grey.
                                        day.isSelected -> Color.White
                                        day.isActive -> Color.Black
                                        else -> Color.Gray
                                    }
                                )
                            }
                        }
                    }
                }
                // Fills a short last week with weighted spacers so its cells keep the same 1/7
                // width as the full rows above. Full rows get no spacers.
                repeat(7 - week.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}
