/*
 * Builds a 24-hour Android TimePickerDialog preset from the hour and minute of date, and returns
 * it without showing it. When the user confirms, onDateSelected receives a copy of date with only
 * its hour and minute replaced.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.app.TimePickerDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.lorsavex.connect.app.core.utils.getHour
import com.lorsavex.connect.app.core.utils.getMinute
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Composable
fun getTimePickerCompose(date: Date, onDateSelected: (Date) -> Unit) : TimePickerDialog {
    val context = LocalContext.current
    return TimePickerDialog(
        context,
        { _, hour: Int, minute: Int ->
            val calendar: java.util.Calendar =
                java.util.Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
            // Starting from date keeps its day, seconds and milliseconds, so only hour and minute
            // change.
            calendar.time = date
            calendar.set(java.util.Calendar.HOUR_OF_DAY, hour)
            calendar.set(java.util.Calendar.MINUTE, minute)
            onDateSelected(calendar.time)
        },
        date.getHour(),
        date.getMinute(),
        true
    )
}
