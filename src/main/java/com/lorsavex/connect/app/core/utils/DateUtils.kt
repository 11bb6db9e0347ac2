package com.lorsavex.connect.app.core.utils

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date helpers shared by the screens. Dates travel as ISO 8601 strings (the server's form, and the
 * form safeToString and formatTo() write); the parser also reads a plain date, a local date-time
 * and Date.toString()'s form, which some callers pass.
 */
private const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

/** Parses a date string in any of the forms above; null when it is empty or in none of them. */
fun String.parseToDate(): Date? {
    val text = trim()
    if (text.isEmpty()) return null
    try {
        return Date.from(OffsetDateTime.parse(text).toInstant())
    } catch (_: Exception) { }
    try {
        return Date.from(LocalDateTime.parse(text).atZone(ZoneId.systemDefault()).toInstant())
    } catch (_: Exception) { }
    try {
        return Date.from(LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant())
    } catch (_: Exception) { }
    for (pattern in listOf("EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd HH:mm:ss Z", "yyyy-MM-dd HH:mm:ss")) {
        try {
            return SimpleDateFormat(pattern, Locale.US).parse(text)
        } catch (_: ParseException) { }
    }
    return null
}

@JvmName("parseToDateOf")
fun parseToDate(date: String): Date? = date.parseToDate()

/** The date in the given pattern, in the device's time zone and locale. */
fun Date.toDateString(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

@JvmName("toDateStringOf")
fun toDateString(date: Date?, pattern: String): String = date?.toDateString(pattern) ?: ""

/** The date in the given pattern; by default the ISO 8601 form the server reads. */
fun Date.formatTo(pattern: String = ISO_PATTERN): String =
    if (pattern == ISO_PATTERN) SimpleDateFormat(pattern, Locale.US).format(this) else toDateString(pattern)

/** A date as its ISO 8601 string, anything else as its text; null gives "". */
fun Any?.safeToString(): String = when (this) {
    null -> ""
    is Date -> formatTo()
    else -> toString()
}

@JvmName("safeToStringOf")
fun safeToString(value: Any?): String = value.safeToString()

/** A date string shown in the given pattern; "" when it cannot be read. */
fun printDateWithFormat(date: String?, format: String): String =
    date?.parseToDate()?.toDateString(format) ?: ""

@JvmName("printDateWithFormatOf")
fun String?.printDateWithFormat(format: String): String = printDateWithFormat(this, format)

/** A time typed as "HH:mm", on today's date. */
fun parseLocalTimeToDate(time: String): Date? = try {
    Date.from(LocalTime.parse(time.trim()).atDate(LocalDate.now()).atZone(ZoneId.systemDefault()).toInstant())
} catch (_: Exception) {
    null
}

/** A date typed in the given pattern, at the start of that day. */
fun parseLocalDateToDate(date: String, pattern: String): Date? = try {
    val localDate = LocalDate.parse(date.trim(), DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
    Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant())
} catch (_: Exception) {
    null
}

private fun Date.calendar(): Calendar = Calendar.getInstance().also { it.time = this }

/** The date at 00:00:00.000 of its day. */
fun Date.removeTime(): Date = calendar().apply {
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
}.time

/** The date at 23:59:59.999 of its day. */
fun Date.toLastTime(): Date = calendar().apply {
    set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999)
}.time

/**
 * Whole days from the date to today, counted on calendar days: positive for a past date, 0 for
 * today, negative for a future one. An unreadable date gives 0.
 */
fun calcDaysSince(date: String): Int {
    val day = date.parseToDate()?.removeTime() ?: return 0
    return Math.round((Date().removeTime().time - day.time).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
}

/** The time from the date to now as the platform words it ("5 minutes ago"); "" if unreadable. */
fun timeFromDateToNow(date: String): String {
    val time = date.parseToDate()?.time ?: return ""
    return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}

fun getTimeAgo(date: Date?): String = date?.let { timeFromDateToNow(it.formatTo()) } ?: ""

fun formatDateToRelativeString(date: Date?): String = getTimeAgo(date)

fun isSameDay(first: Date?, second: Date?): Boolean =
    first != null && second != null && first.removeTime() == second.removeTime()

@JvmName("isSameDayAs")
fun Date.isSameDay(other: Date?): Boolean = isSameDay(this, other)

fun isToday(date: Date): Boolean = isSameDay(date, Date())

/** True when the date falls on a day before today. */
fun isBeforeToday(date: Date): Boolean = date.before(Date().removeTime())

fun addDaysToDate(date: Date, days: Int): Date = date.calendar().apply { add(Calendar.DAY_OF_MONTH, days) }.time

fun Date.getHour(): Int = calendar().get(Calendar.HOUR_OF_DAY)

fun Date.getMinute(): Int = calendar().get(Calendar.MINUTE)

/** One field of the date (a Calendar field such as Calendar.DAY_OF_MONTH). */
fun Date.getDateValue(field: Int): Int = calendar().get(field)

/** The weekday's name in the device's language, e.g. "Monday". */
fun getWeekDay(date: Date): String? = date.toDateString("EEEE")

/** The date and time as shown in schedule ranges, e.g. "Mon 14 Dec, 09:00". */
fun getDateRange(date: Date): String = date.toDateString("EEE d MMM, HH:mm")

/** Now, as an ISO 8601 string in UTC. */
fun getCurrentUTCString(): String =
    SimpleDateFormat(ISO_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
