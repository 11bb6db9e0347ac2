package com.lorsavex.connect.app.core.utils.date.calendar

import java.util.Calendar
import java.util.Date

/** Calendar helpers for the month views. The calendars returned are copies. */
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

/** The same day at 00:00:00.000. */
fun Date.withoutTime(): Date = toCalendar().apply {
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
}.time

/** The first day of the calendar's month, at 00:00. */
fun Calendar.getFirstDayOfMonth(): Calendar = (clone() as Calendar).apply {
    set(Calendar.DAY_OF_MONTH, 1)
    time = time.withoutTime()
}

/** The last day of the calendar's month, at 23:59:59.999. */
fun Calendar.getLastDayOfMonth(): Calendar = (clone() as Calendar).apply {
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999)
}

/** The English suffix of the day of the month: 1st, 2nd, 3rd, 4th... 11th-13th. */
fun getDayOfMonthSuffix(date: Date): String {
    val day = date.toCalendar().get(Calendar.DAY_OF_MONTH)
    if (day in 11..13) return "th"
    return when (day % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
}
