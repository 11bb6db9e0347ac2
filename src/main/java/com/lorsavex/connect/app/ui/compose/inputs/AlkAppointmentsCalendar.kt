/*
 * Draws a month calendar as a lazy list: a month navigation item, a weekday header, then rows of
 * seven day cells, where each cell can show up to three coloured dots for its appointments. The
 * main composable keeps the selected pair of days, the month and the year in remembered state,
 * builds the day list from them with getDaysInMonth, and hands the state holders to the navigation
 * and week-row items. AppointmentDayCell turns one day's flags into colours, a border, click
 * handling and dots. The private helpers compare days ignoring time, test range membership and
 * selection, convert Calendar pairs to Date pairs, and format a date filter label.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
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
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.color.isValidColorHexString
import com.lorsavex.connect.app.core.utils.helpers.nonScaledSp
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The selection callbacks are not called here; they are passed to the month navigation and
 * week-row items. Nullable flags are forwarded as they are, and the cell treats only true as
 * compact.
 */
@Composable
fun AlkAppointmentsCalendar(
    appointments: List<Appointment>? = mutableListOf(),
    preSelectedDays: Pair<Calendar?, Calendar?>? = Pair(null, null),
    isRange: Boolean? = false,
    isCompact: Boolean? = true,
    onDateSelected: (Pair<Date?, Date?>) -> Unit,
    onMonthSelected: (Pair<Date?, Date?>) -> Unit
) {

    // remember keeps only the first preSelectedDays value, so a new argument on a later
    // recomposition does not replace the current selection while this calendar stays composed.
    val selectedDays = remember { mutableStateOf(preSelectedDays) }
    // Calendar.MONTH is zero-based, so January is 0. Month and year come from the current date at
    // first composition.
    val currentMonth = remember { mutableStateOf(Calendar.getInstance().get(Calendar.MONTH)) }
    val currentYear = remember { mutableStateOf(Calendar.getInstance().get(Calendar.YEAR)) }
    // Días de la semana
    val daysOfWeek = listOf(
        LorsavexApplication.getContext().getString(R.string.approval_monday),
        LorsavexApplication.getContext().getString(R.string.approval_tuesday),
        LorsavexApplication.getContext()
            .getString(R.string.approval_wednesday), LorsavexApplication.getContext()
            .getString(R.string.approval_thursday),
        LorsavexApplication.getContext().getString(R.string.approval_friday),
        LorsavexApplication.getContext().getString(R.string.approval_saturday),
        LorsavexApplication.getContext().getString(R.string.approval_sunday)
    )

    // Obtener días del mes
    val daysInMonth = getDaysInMonth(currentMonth.value, currentYear.value, selectedDays.value,appointments
    )

    // chunked(7) splits the day list into rows in order. For example, 35 days give five full rows,
    // while 37 days give six rows, the last holding only 2 days.
    val weeks = daysInMonth.chunked(7)

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            // The navigation item receives the MutableState holders rather than their values, so
            // any write to them recomposes this calendar and rebuilds daysInMonth for the new
            // month.
            with(MonthNavigationItem(currentMonth, currentYear, selectedDays, onMonthSelected)) { invoke() }
        }
        item {
            with(DaysOfWeekItem(daysOfWeek)) { invoke() }
        }
        // Each row receives the whole weeks list plus its index, so the row content looks up its
        // own week.
        itemsIndexed(weeks) { index, _ ->
            IndexedWeekRowContent(
                weeks,
                isCompact,
                currentMonth,
                currentYear,
                selectedDays,
                isRange,
                onDateSelected
            )(index)
        }
    }
}


/**
 * Picks colours from the day's flags. Non-compact mode marks today with a ring and selection with
 * a filled circle. Compact mode drops the ring and marks today and selected days only by text
 * colour.
 */
@Composable
internal fun AppointmentDayCell(
    day: CalendarDay,
    isCompact: Boolean? = false,
    daySelected: (CalendarDay) -> Unit = {})
{


    // Days outside the shown month get the lighter grey text.
    var dayColor = if (day.isCurrentMonth) colorResource(id = R.color.v3_grey_10) else colorResource(
        id = R.color.v3_grey_05
    )

    var todayColor = if (day.isToday) colorResource(id = R.color.v3_blue_06) else Color.Transparent

    // Selection wins over range. A selected day gets the solid fill, an unselected in-range day
    // the light fill, and any other day no fill.
    var selectedColor = if (day.isSelected) colorResource(id = R.color.v3_blue_06)
    else if(!day.isInRange) Color.Transparent
    else colorResource(id = R.color.v3_blue_01)

    // White text is used only when the solid fill sits behind a current-month day; selected days
    // from adjacent months keep their grey.
    if(day.isSelected && day.isCurrentMonth){
        dayColor = Color.White
    }

    // For example, a selected current-month day in compact mode first becomes white, then the
    // brand-blue text colour with a transparent fill. An unselected in-range day keeps its light
    // fill, because only the selected case clears it.
    if(isCompact == true){
        todayColor = Color.Transparent
        if(day.isToday){
           dayColor =  colorResource(id = R.color.v3_lorsavex_blue)
        }
        if(day.isSelected){
            dayColor = colorResource(id = R.color.v3_lorsavex_blue)
            selectedColor = Color.Transparent
        }
    }

    // clip comes before background, so the fill is drawn as a circle inside the 26 by 25 dp box
    // rather than as a rectangle.
    var modifier = Modifier
        .width(26.dp)
        .height(25.dp)
        .clip(CircleShape)
        .background(selectedColor)
        .border(
            2.dp, todayColor,
            CircleShape
        )

    // Only active days get a click handler and ripple; inactive days ignore taps.
    if(day.isActive){
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            onClick = { daySelected(day) }
        )}


    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {

            Text(
                text = day.day.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = dayColor,
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                letterSpacing = 0.5.sp,
                lineHeight = 1.sp
            )
        }

        if (day.haveEvent.isNotEmpty()) {

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp), // Espacio entre dots
                verticalAlignment = Alignment.Top
            ) {
                   // Duplicate colour strings collapse before the limit, so the list A, A, B, C, D
                   // yields three dots: A, B and C. A string that fails the hex check is drawn in
                   // the brand blue.
                   val colorList = day.haveEvent.distinct().take(3)
                colorList.forEach { color ->

                    Box(
                        modifier = Modifier
                            .size(4.dp)
                            .clip(CircleShape)
                            .background(
                                if(color.isValidColorHexString())
                                    Color(android.graphics.Color.parseColor(color))
                                else
                                    colorResource(id = R.color.v3_lorsavex_blue)
                            )
                    )


                }
            }
        } else {
            // Agregar un Box con altura fija cuando no hay eventos para mantener el tamaño
            Box(
                modifier = Modifier
                    .size(4.dp)
                    .clip(CircleShape)
                    .background(Color.Transparent)
            )
        }
    }
}

/**
 * Compares only day, month and year, so two instants on the same calendar day match whatever their
 * time fields.
 */
private fun areDatesEqualIgnoringTime(calendar1: Calendar, calendar2: Calendar): Boolean {
    return calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH) &&
            calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
}

/**
 * Returns true only when both ends of the selection are set and the day lies between them, ends
 * included; with one end or none it returns false.
 */
private fun checkIsInRange(calendar: Calendar, selectedDays: Pair<Calendar?, Calendar?>?): Boolean {
    // Time fields are reset so that different hours on the same day compare equal.
    val normalizedDate = Calendar.getInstance().apply {
        time = calendar.time
        set(Calendar.HOUR_OF_DAY, 0)
        clear(Calendar.MINUTE)
        clear(Calendar.SECOND)
        clear(Calendar.MILLISECOND)
    }

    val startDate = selectedDays?.first
    val endDate = selectedDays?.second

    if (startDate != null && endDate != null) {
        val startRange = Calendar.getInstance().apply {
            time = startDate.time
            set(Calendar.HOUR_OF_DAY, 0)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }

        val endRange = Calendar.getInstance().apply {
            time = endDate.time
            set(Calendar.HOUR_OF_DAY, 0)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }

        // Calendar is Comparable, so this closed range compares by instant. If the start is later
        // than the end, the range is empty and every day returns false.
        val dateRange = startRange..endRange

        return dateRange.contains(normalizedDate)
    }
    return false
}

/**
 * True when the day falls on the same calendar day as either the start or the end of the
 * selection. The result rests on areDatesEqualIgnoringTime, so only day, month and year decide it.
 */
private fun checkIsSelected(calendar: Calendar, selectedDays: Pair<Calendar?, Calendar?>?): Boolean {
    val normalizedDate = Calendar.getInstance().apply {
        time = calendar.time
        clear(Calendar.HOUR_OF_DAY)
        clear(Calendar.MINUTE)
        clear(Calendar.SECOND)
        clear(Calendar.MILLISECOND)
    }

    val startDate = selectedDays?.first
    val endDate = selectedDays?.second

    // Verificar si coincide con la fecha de inicio
    if (startDate != null) {
        val startNormalized = Calendar.getInstance().apply {
            time = startDate.time
            clear(Calendar.HOUR_OF_DAY)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }
        if (areDatesEqualIgnoringTime(startNormalized, normalizedDate)) {
            return true
        }
    }

    // Verificar si coincide con la fecha de fin
    if (endDate != null) {
        val endNormalized = Calendar.getInstance().apply {
            time = endDate.time
            clear(Calendar.HOUR_OF_DAY)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }
        if (areDatesEqualIgnoringTime(endNormalized, normalizedDate)) {
            return true
        }
    }


    return false
}

/**
 * A null pair, or a null element, gives null in the matching slot of the result.
 */
private fun convertPairCalendarToDate(pair: Pair<Calendar?, Calendar?>?): Pair<Date?, Date?> {
    val first = pair?.first?.time
    val second = pair?.second?.time
    return Pair(first, second)
}

/**
 * Formats the date as two-digit day, two-digit month and four-digit year, separated by slashes. A
 * null date or a formatting exception yields an empty string.
 */
private fun formatDate(date: Date?): String {
    return date?.let { safeDate ->
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            sdf.format(safeDate)
        } catch (e: Exception) {
            "" // Manejar cualquier error
        }
    } ?: "" // Manejar el caso cuando date es null
}

/**
 * Builds the date filter label. Both dates give the from-to sentence, dateFrom alone gives just
 * its formatted date, and any other case, including dateTo alone, falls back to the
 * approval_requested_date string.
 */
private fun textRequestFilter(momentsState: MomentsState): String {
    return if (momentsState.dateFrom != null && momentsState.dateTo != null)
        LorsavexApplication.getContext().getString(R.string.approval_request_from) + " " + formatDate(
            momentsState.dateFrom
        ) + " " + LorsavexApplication.getContext().getString(R.string.approval_request_to) + " " + formatDate(
            momentsState.dateTo
        )
    else if (momentsState.dateFrom != null) formatDate(momentsState.dateFrom) else LorsavexApplication.getContext()
        .getString(R.string.approval_requested_date)
}
