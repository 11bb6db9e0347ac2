/*
 * Builds, but does not show, a platform DatePickerDialog preset to a given date, and reports the
 * picked day back as a Date through a callback.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.util.Calendar
import java.util.Date

@Composable
fun getDatePickerCompose(date: Date, onDateSelected: (Date) -> Unit): DatePickerDialog {
    val context = LocalContext.current
    val calendar = Calendar.getInstance()
    calendar.time = date

    val year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed on
    // unchanged.
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)

    // Listener is kept across recompositions until the callback changes
    val onDateSet = remember(onDateSelected) {
        { _: DatePicker, selectedYear: Int, selectedMonth: Int, selectedDay: Int ->
            val selectedDate = Calendar.getInstance()
            // Starting from the current instant, only year, month and day are replaced, so the
            // result keeps the current time of day, not the input's.
            selectedDate.set(Calendar.YEAR, selectedYear)
            selectedDate.set(Calendar.MONTH, selectedMonth)
            selectedDate.set(Calendar.DAY_OF_MONTH, selectedDay)
            onDateSelected(selectedDate.time)
        }
    }

    val datePickerDialog = DatePickerDialog(
        context,
        onDateSet,
        year,
        month,
        day
    )

    // A new dialog is built on each call, and the caller must call show() on it.
    return datePickerDialog
}
