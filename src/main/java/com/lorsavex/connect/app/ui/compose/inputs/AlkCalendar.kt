/*
 * Draws a Monday-first month calendar in Compose. The user steps between months and taps days to
 * pick one date or a start and end range, and each pick is reported as a pair of Dates.
 * AlkCalendar keeps the selection and the shown month and year in remembered state. On every
 * recomposition it asks getDaysInMonth for a 42-cell grid of CalendarDay values and lays them out
 * as rows of seven DayCell views. getDaysInMonth marks each cell against the selection through
 * checkIsSelected and checkIsInRange, and collects appointment colours through checkDayHaveEvent.
 * The remaining helpers format month names and dates, and build a date-filter label from a
 * MomentsState.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.core.utils.date.string.formatAsFriendlyString
import com.lorsavex.connect.app.core.utils.helpers.nonScaledSp
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The mode flags are nullable. A null isRange acts like false, which gives single-date mode. A
 * null isCompact takes the compact tap branch, not the range-aware one. Each tap calls
 * onDateSelected with Dates at local midnight, or with nulls where no end is set.
 */
@Composable
fun AlkCalendar(
    preSelectedDays: Pair<Calendar?, Calendar?>? = Pair(null, null),
    isRange: Boolean? = false,
    isCompact: Boolean? = false,
    onDateSelected:(Pair<Date?, Date?>)->Unit
) {
    // remember has no keys, so preSelectedDays is read only on the first composition. Passing a
    // different pair later does not reset the selection held here.
    var selectedDays by remember { mutableStateOf<Pair<Calendar?, Calendar?>?>(preSelectedDays) }
    // currentMonth is the zero-based Calendar.MONTH value, where 0 is January. Both values start
    // at the device's current month and year and change only through the arrow buttons.
    var currentMonth by remember { mutableStateOf(Calendar.getInstance().get(Calendar.MONTH)) }
    var currentYear by remember { mutableStateOf(Calendar.getInstance().get(Calendar.YEAR)) }
    // The labels run from Monday to Sunday, which matches the Monday-first column order that
    // getDaysInMonth uses when it counts leading cells.
    val dayNames = listOf(
        LorsavexApplication.getContext().getString(R.string.approval_monday),
        LorsavexApplication.getContext().getString(R.string.approval_tuesday),
        LorsavexApplication.getContext().getString(R.string.approval_wednesday),
        LorsavexApplication.getContext().getString(R.string.approval_thursday),
        LorsavexApplication.getContext().getString(R.string.approval_friday),
        LorsavexApplication.getContext().getString(R.string.approval_saturday),
        LorsavexApplication.getContext().getString(R.string.approval_sunday)
    )

    // Genera los días del mes actual
    val days = getDaysInMonth(currentMonth, currentYear, selectedDays)

    // Only the month header lives inside this Column. The weekday row, the spacer and the week
    // rows below are emitted after it closes, so the composable that calls AlkCalendar lays them
    // out.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Botón para navegar al mes anterior
            IconButton(onClick = {
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.MONTH, currentMonth)
                    set(Calendar.YEAR, currentYear)
                    // Day 1 is set before the month is resolved, so a current day such as the 31st
                    // cannot roll a 30-day month forward. add then wraps the year: January 2024
                    // minus one month gives December 2023.
                    add(Calendar.MONTH, -1) // Resta un mes
                }
                currentMonth = calendar.get(Calendar.MONTH)
                currentYear = calendar.get(Calendar.YEAR)
            }) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    contentDescription = "Mes anterior"
                )
            }

            Text(
                text = "${getMonthName(currentMonth)} $currentYear".beautifulPrint(),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.nonScaledSp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(700),
                letterSpacing = (-0.24).sp,
                lineHeight = 1.sp,
            )

            IconButton(onClick = {
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.MONTH, currentMonth)
                    set(Calendar.YEAR, currentYear)
                    // This uses the same day-1 guard as the back button. Adding one month to
                    // December gives January of the following year.
                    add(Calendar.MONTH, 1) // Suma un mes
                }
                currentMonth = calendar.get(Calendar.MONTH)
                currentYear = calendar.get(Calendar.YEAR)
            }) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = "Mes siguiente"
                )
            }
        }
    }
    // Each weekday label takes weight 1f, so the seven labels share the width equally.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        dayNames.forEach { day->
            Text(
                day,
                color = colorResource(R.color.v3_grey_10),
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                fontSize = 16.nonScaledSp,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f)
            )
        }
    }
    Spacer(modifier = Modifier.height(8.dp))

    // getDaysInMonth always returns 42 cells, so this loop always draws six rows of seven,
    // including the days borrowed from the neighbouring months.
    days.chunked(7).forEach { week ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Leading and trailing cells are built with isActive false, so DayCell never fires
            // this callback for them. The tapped day number can therefore be combined with
            // currentMonth and currentYear.
            week.forEach { calendarDay ->
                DayCell(calendarDay,isCompact) { dateSelected ->
                    val selectedDate = Calendar.getInstance().apply {
                        set(Calendar.MONTH, currentMonth)
                        set(Calendar.YEAR, currentYear)
                        set(Calendar.DAY_OF_MONTH, dateSelected.day)
                        // Zeroing the time makes before() below compare whole days. It also means
                        // the callback receives midnight Dates.
                        this.set(Calendar.HOUR_OF_DAY, 0) // Ajustar horas a 0
                        this.set(Calendar.MINUTE, 0)      // Minutos a 0
                        this.set(Calendar.SECOND, 0)      // Segundos a 0
                        this.set(Calendar.MILLISECOND, 0) // Milisegundos a 0
                    }
                    // Only an explicit false takes this range-aware path. Both true and null fall
                    // through to the compact branch further down.
                    if(isCompact == false){
                        // Taps cycle through the range. With both ends set, a tap starts over with
                        // that day alone. With only a start, a later tap becomes the end. An
                        // earlier or equal tap becomes the new start, and the old start becomes
                        // the end. For example, start 10th and tap 15th gives (10th, 15th).
                        // Tapping the 5th instead gives (5th, 10th), and tapping the 10th gives
                        // (10th, 10th).
                        selectedDays = when {
                            selectedDays?.first != null && selectedDays?.second != null -> {
                                selectedDays?.copy(first = selectedDate, second = null)
                            }
                            selectedDays?.first != null && selectedDays?.second == null && selectedDays?.first!!.before(selectedDate) -> {
                                selectedDays?.copy(second = selectedDate)
                            }
                            selectedDays?.first != null && selectedDays?.second == null -> {
                                selectedDays?.copy(first = selectedDate, second = selectedDays?.first)
                            }
                            else -> {
                                // This branch is reached when no start exists. If selectedDays
                                // itself is null, every ?.copy here yields null, so the state
                                // stays null and the callback receives (null, null).
                                selectedDays?.copy(first = selectedDate)
                            }
                        }
                        // Outside range mode, the cycle result above is overwritten with only the
                        // tapped day. The callback then gets that day as both its start and its
                        // end.
                        val days = if(isRange != true){
                            selectedDays = selectedDays?.copy(first = selectedDate, second = null)
                            selectedDays?.first to selectedDays?.first
                        } else {
                            // In range mode the end is still null after the first tap of a cycle,
                            // so the callback receives a null second Date until the next tap.
                            selectedDays
                        }
                        onDateSelected(convertPairCalendarToDate(days))
                    } else {
                        // Compact mode always stores the tapped day as both ends. checkIsSelected
                        // and checkIsInRange then mark only that cell.
                        selectedDays = selectedDate to selectedDate
                        onDateSelected(convertPairCalendarToDate(selectedDays))
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Colours are chosen in layers. Month membership sets the text colour, today sets the ring, and
 * selection or range sets the fill. The selection and compact rules then override these. Outside
 * compact mode, a selected day from another month keeps grey text. Compact mode turns the text of
 * every selected cell white.
 */
@Composable
private fun DayCell(day: CalendarDay, isCompact: Boolean? = false, daySelected: (CalendarDay) -> Unit = {}) {
    var textColor =  colorResource(if (day.isCurrentMonth) R.color.v3_grey_10 else R.color.v3_grey_05)
    var borderColor = if (day.isToday) colorResource(R.color.v3_blue_06) else Color.Transparent
    var color = when {
        // isSelected is tested first. Range ends also pass the inclusive range check, so they show
        // the darker selected fill rather than the range fill.
        day.isSelected -> colorResource(R.color.v3_blue_06)
        day.isInRange -> colorResource(R.color.v3_blue_01)
        else -> Color.Transparent // Default to transparent if no type matches
    }

    if(day.isSelected && day.isCurrentMonth){
        textColor = Color.White
    }

    // Compact mode drops the today ring and marks today with a text colour instead. The selected
    // check runs after that, so a selected today shows white text.
    if(isCompact == true){
        borderColor = Color.Transparent
        if(day.isToday){
            textColor = colorResource(R.color.v3_lorsavex_blue)
        }
        if(day.isSelected){
            textColor = colorResource(R.color.white)
            color = colorResource(R.color.v3_blue_06)
        }
    }
    // clip comes before background, so the fill is a circle. The border draws its own circle and
    // stays transparent unless the cell is today outside compact mode.
    var modifier = Modifier
        .width(26.dp).height(25.dp)
        .clip(CircleShape)
        .background(color= color)
        .border(width = 2.dp, color = borderColor, shape = CircleShape)
    // Inactive cells get neither a click handler nor a ripple, so taps on them do nothing.
    if(day.isActive){
        modifier = modifier.clickable(interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                bounded = true // Si la onda es contenida o no
            ), onClick = {
            daySelected(day)
        })
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The text is centred with align, even though the Box's content alignment is TopStart.
        Text(
            day.day.toString(),
            color = textColor,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(400),
            fontSize = 16.nonScaledSp,
            lineHeight = 1.sp,
            letterSpacing = 0.5.sp,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

// Devuelve los colores de las citas que caen en el día dado
private fun checkDayHaveEvent(day: Date, appointments: List<Appointment>? = emptyList()): List<String> {
    // The list gets one entry per matching appointment, so two appointments on the same day give
    // two colours. An appointment with a null colour still adds an entry, and a null list yields
    // an empty result.
    val hasEvent = mutableListOf<String>()
    appointments?.forEach { ev ->
        val appointmentDate = ev?.start?.let { formatAsFriendlyString(it) }
        // Days match when formatAsFriendlyString gives the same string for the appointment start
        // and for this day. The match is therefore only as precise as that format.
        val currentDate = formatAsFriendlyString(day)
        if(appointmentDate == currentDate){
            hasEvent.add(ev.color?:"")
        }
    }
    return hasEvent
}

/**
 * Only the day-of-month, month and year fields are compared, so two instants on the same calendar
 * day count as equal whatever their times.
 */
private fun areDatesEqualIgnoringTime(calendar1: Calendar, calendar2: Calendar): Boolean {
    // Compare date components only (day, month, year)
    return calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH) &&
            calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
}

/**
 * Returns true when the day matches either end of the selection by date alone. A null pair or a
 * null end never matches.
 */
private fun checkIsSelected(calendar: Calendar, selectedDays: Pair<Calendar?, Calendar?>?): Boolean {
    val currentCalendar = Calendar.getInstance().apply {
        time = calendar.time
        clear(Calendar.HOUR_OF_DAY) // Normalizar a medianoche
        clear(Calendar.MINUTE)
        clear(Calendar.SECOND)
        clear(Calendar.MILLISECOND)
    }
    val firstDay = selectedDays?.first
    val lastDay = selectedDays?.second

    // Comparar con la fecha de inicio
    if (firstDay != null) {
        val firstDayCalendar = Calendar.getInstance().apply {
            time = firstDay.time
            clear(Calendar.HOUR_OF_DAY)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }
        // The start is checked first, so a selection whose two ends fall on the same day returns
        // here.
        if (areDatesEqualIgnoringTime(firstDayCalendar, currentCalendar)) return true
    }

    // Comparar con la fecha de fin
    if (lastDay != null) {
        val lastDayCalendar = Calendar.getInstance().apply {
            time = lastDay.time
            clear(Calendar.HOUR_OF_DAY)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }
        if (areDatesEqualIgnoringTime(lastDayCalendar, currentCalendar)) return true
    }

    return false
}

/**
 * Returns false unless both ends are set. A range that is only half picked therefore highlights
 * nothing apart from its selected start.
 */
private fun checkIsInRange(calendar: Calendar, selectedDays: Pair<Calendar?, Calendar?>?): Boolean {
    val currentCalendar = Calendar.getInstance().apply {
        time = calendar.time
        clear(Calendar.HOUR_OF_DAY) // Normalizar a medianoche
        clear(Calendar.MINUTE)
        clear(Calendar.SECOND)
        clear(Calendar.MILLISECOND)
    }
    val firstDay = selectedDays?.first
    val lastDay = selectedDays?.second
    if(firstDay == null || lastDay == null){
        return false
    } else {
        // Normalizar las fechas de inicio y fin
        val firstDayCalendar = Calendar.getInstance().apply {
            time = firstDay.time
            clear(Calendar.HOUR_OF_DAY)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }

        // Calendar is Comparable, so the range built from these two calendars includes both ends.
        // With (10th, 15th), every day from the 10th to the 15th matches. A start later than the
        // end gives an empty range, so nothing matches.
        val lastDayCalendar = Calendar.getInstance().apply {
            time = lastDay.time
            clear(Calendar.HOUR_OF_DAY)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }

        // Comprobar si currentCalendar está dentro del rango
        return (firstDayCalendar..lastDayCalendar).contains(currentCalendar)
    }
}


// Funcion para saber si una fecha esta en un rango de calendarios
fun checkRange(calendar: Calendar, calendarList: List<Calendar>): Boolean {
    if (calendarList.isEmpty()) return false // Si no hay datos, no puede haber coincidencia

    // Obtener la fecha más baja y más alta en la lista
    val startDate = calendarList.minByOrNull { it.timeInMillis }
    // Both bounds are exclusive. With a list of the 1st, 5th and 9th, only times strictly after
    // the 1st and before the 9th match, so the 1st and the 9th return false. A list with one
    // element always returns false.
    val endDate = calendarList.maxByOrNull { it.timeInMillis }

    // Verificar si la fecha actual está dentro del rango
    return calendar.after(startDate) && calendar.before(endDate)
}

/**
 * A null pair or a null end becomes a null Date. Otherwise each Calendar's time gives the same
 * instant as a Date.
 */
private fun convertPairCalendarToDate(dates: Pair<Calendar?, Calendar?>?):Pair<Date?, Date?>{
    return Pair(dates?.first?.time, dates?.second?.time)
}

/**
 * Builds the Monday-first grid in display order: the trailing days of the previous month, every
 * day of the given month, then the first days of the next month. Each cell is flagged against
 * daysSelected. month is zero-based, as in Calendar.MONTH. Only cells of the given month get the
 * today flag and appointment colours.
 */
fun getDaysInMonth(
    month: Int,
    year: Int,
    daysSelected: Pair<Calendar?, Calendar?>?,
    appointments: List<Appointment>? = emptyList()
): List<CalendarDay> {
    // Day 1 is needed to read the month's length and the weekday it starts on. The time of day
    // stays at now, which affects neither value.
    val calendar = Calendar.getInstance().apply {
        set(Calendar.MONTH, month)
        set(Calendar.YEAR, year)
        set(Calendar.DAY_OF_MONTH, 1)
    }

    val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 5 and taking mod 7 counts the
    // Monday-first cells before day 1. Monday (2) gives 0, Wednesday (4) gives 2 and Sunday (1)
    // gives 6. The second % 7 leaves 0..6 unchanged.
    val startDay = (calendar.get(Calendar.DAY_OF_WEEK) + 5) %7 % 7

    // Obtener los días del mes anterior
    val daysInPreviousMonth =
        if (month == 0) 11 else month - 1 // 11 será diciembre si month es enero
    // daysInPreviousMonth holds the previous month's index, not a day count. For January it is 11,
    // and the year steps back by one.
    val yearOfPreviousMonth = if (month == 0) year - 1 else year
    // Day 1 is set first so that the current day-of-month, such as the 31st, cannot roll the month
    // forward before getActualMaximum reads its length.
    val previousMonthCalendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.MONTH, daysInPreviousMonth)
        set(Calendar.YEAR, yearOfPreviousMonth)
    }
    val maxDayPreviousMonth = previousMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

    // Lista inicial de días
    val daysListOriginal = mutableListOf<CalendarDay>()
    // For each day, separate calendars with zeroed time are built for the selection test, the
    // range test and the event Date. All three hold the same midnight instant.
    for (i in 1..maxDay) {
        val currentDateCalendar = Calendar.getInstance().apply {
            set(Calendar.MONTH, month)
            set(Calendar.YEAR, year)
            set(Calendar.DAY_OF_MONTH, i)
            this.set(Calendar.HOUR_OF_DAY, 0) // Normalizar la hora a 0
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MILLISECOND, 0)
        }
        val isSelected = checkIsSelected(currentDateCalendar, daysSelected)
        val dateRangeCal = Calendar.getInstance().apply {
            set(Calendar.MONTH, month)
            set(Calendar.YEAR, year)
            set(Calendar.DAY_OF_MONTH, i)
            this.set(Calendar.HOUR_OF_DAY, 0) // Normalizar la hora a 0
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MILLISECOND, 0)
        }
        val isInRange = checkIsInRange(dateRangeCal, daysSelected)
        // Today's day, month and year are compared with i and the month being built. isToday is
        // therefore true for at most one cell, and for none when another month is shown.
        val isToday =
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == i && Calendar.getInstance()
                .get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && Calendar.getInstance()
                .get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
        val dayDate = Calendar.getInstance().apply {
            set(Calendar.MONTH, month)
            set(Calendar.YEAR, year)
            set(Calendar.DAY_OF_MONTH, i)
            this.set(Calendar.HOUR_OF_DAY, 0) // Normalizar la hora a 0
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MILLISECOND, 0)
        }.time
        // AlkCalendar calls this function without appointments, so on that path this list is
        // always empty.
        val haveEvent = checkDayHaveEvent(dayDate, appointments)
        daysListOriginal.add(
            CalendarDay(
                i,
                isSelected,
                isInRange,
                true,
                true,
                isToday,
                haveEvent
            )
        )
    }

    // Añadir días del mes anterior para llenar la primera semana si comienza en el día 1 de otro mes
    for (i in 1..startDay) {
        // Counts back from the previous month's last day. With startDay 3 and a 30-day previous
        // month, i = 1, 2, 3 gives days 28, 29 and 30. With startDay 0 the loop does not run.
        val day = maxDayPreviousMonth - (startDay - i)
        val currentDateCalendar = Calendar.getInstance().apply {
            set(Calendar.MONTH, daysInPreviousMonth)
            set(Calendar.YEAR, yearOfPreviousMonth)
            set(Calendar.DAY_OF_MONTH, day)
            this.set(Calendar.HOUR_OF_DAY, 0) // Normalizar la hora a 0
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MILLISECOND, 0)
        }
        val isSelected = checkIsSelected(currentDateCalendar, daysSelected)
        val dateRangeCal = Calendar.getInstance().apply {
            set(Calendar.MONTH, daysInPreviousMonth)
            set(Calendar.YEAR, yearOfPreviousMonth)
            set(Calendar.DAY_OF_MONTH, day)
            this.set(Calendar.HOUR_OF_DAY, 0) // Normalizar la hora a 0
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MILLISECOND, 0)
        }
        val isInRange = checkIsInRange(dateRangeCal, daysSelected)
        // Each leading day is inserted at index i - 1, so they run up to the 1st ahead of the
        // current month's days. It cannot be tapped (isActive false).
        daysListOriginal.add(
            i - 1,
            CalendarDay(
                day,
                isSelected = isSelected,
                isInRange = isInRange,
                isCurrentMonth = false,
                isActive = false
            )
        )
    }

    // Añadir días del próximo mes hasta completar las 42 celdas
    val daysInNextMonth = 42 - daysListOriginal.size // 6 semanas * 7 días
    // At most 6 leading days plus at most 31 days gives 28 to 37 cells, so 5 to 14 next-month days
    // are added and the grid always reaches 42. For example, a 31-day month that starts on Sunday
    // has 37 cells and gets days 1 to 5. December wraps to January of the following year.
    val nextMonth = if (month == 11) 0 else month + 1
    val yearOfNextMonth = if (month == 11) year + 1 else year
    // Trailing days count up from 1 and are inactive and outside the current month. They still get
    // selection and range flags, so a range that crosses into the next month shows on them.
    for (i in 1..daysInNextMonth) {
        val currentDateCalendar = Calendar.getInstance().apply {
            set(Calendar.MONTH, nextMonth)
            set(Calendar.YEAR, yearOfNextMonth)
            set(Calendar.DAY_OF_MONTH, i)
            this.set(Calendar.HOUR_OF_DAY, 0) // Normalizar la hora a 0
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MILLISECOND, 0)
        }

        val isSelected = checkIsSelected(currentDateCalendar, daysSelected)
        val dateRangeCal = Calendar.getInstance().apply {
            set(Calendar.MONTH, nextMonth)
            set(Calendar.YEAR, yearOfNextMonth)
            set(Calendar.DAY_OF_MONTH, i)
            this.set(Calendar.HOUR_OF_DAY, 0) // Normalizar la hora a 0
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MILLISECOND, 0)
        }

        val isInRange = checkIsInRange(dateRangeCal, daysSelected)
        daysListOriginal.add(
            CalendarDay(
                i,
                isSelected = isSelected,
                isInRange = isInRange,
                isCurrentMonth = false,
                isActive = false
            )
        )
    }

    // Días de los últimos 7 que no son del mes actual (el resultado no se usa)
    daysListOriginal.takeLast(7).filter { !it.isCurrentMonth }.size
    // The list is already in display order, ready for AlkCalendar to cut into weeks with
    // chunked(7).
    return daysListOriginal
}

/**
 * Day 1 is set before the month, so a current day such as the 31st cannot push February into
 * March. The name is the "MMMM" form in the default locale, taken in the current year.
 */
internal fun getMonthName(month: Int): String {
    val monthName = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.MONTH, month)
    }
    val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
    return monthFormat.format(monthName.time)
}

/**
 * Builds a label for a date filter. With both dates it puts the from and to strings around two
 * dd/MM/yyyy dates. With only a start date it shows that date alone. With no start date, even when
 * an end date is set, it shows the approval_requested_date string.
 */
private fun textRequestFilter(momentsState: MomentsState): String {
    if (momentsState.dateFrom == null || momentsState.dateTo == null) {
        if (momentsState.dateFrom != null) {
            return formatDate(momentsState.dateFrom)
        } else {
            return LorsavexApplication.getContext()
                .getString(R.string.approval_requested_date)
        }
    } else {
        return LorsavexApplication.getContext()
            .getString(R.string.approval_request_from) + " " + formatDate(
            momentsState.dateFrom
        ) + " " + LorsavexApplication.getContext()
            .getString(R.string.approval_request_to) + " " + formatDate(
            momentsState.dateTo
        )
    }
}

private fun formatDate(date: Date?): String {
    if (date == null) return ""
    // A new formatter is built on each call, because SimpleDateFormat is not thread-safe and so is
    // not shared here. A null date gives an empty string, and so does any exception thrown while
    // formatting.
    return try {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()) // Define el formato que quieres
        sdf.format(date) // Formatea el Date
    } catch (_: Exception) {
        ""
    }
}
