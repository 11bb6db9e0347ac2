package com.lorsavex.connect.app.core.utils.date.string

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as text for the filters and calendars; a null date gives "". */
fun Date?.formatAsFriendlyString(): String =
    this?.let { SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault()).format(it) } ?: ""

@JvmName("formatAsFriendlyStringOf")
fun formatAsFriendlyString(date: Date?): String = date.formatAsFriendlyString()

/** The time of day, "HH:mm". */
fun Date?.formatDateHours(): String = this?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) } ?: ""

/** The day as "dd/MM/yyyy". */
fun formatDate(date: Date?): String = date?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it) } ?: ""
