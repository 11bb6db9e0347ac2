package com.lorsavex.connect.app.ui.legacy.compose

import android.widget.CalendarView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import java.util.Calendar
import java.util.Date

/**
 * A month calendar to pick a day. It opens on onDateSelect (the date chosen so far; today when
 * null) and gives each picked day to callback.
 */
@Composable
fun CalendarPicker(
    onDateSelect: Date?,
    modifier: Modifier? = null,
    callback: (Calendar) -> Unit,
) {
    AndroidView(
        modifier = modifier ?: Modifier,
        factory = { context ->
            CalendarView(context).apply {
                onDateSelect?.let { date = it.time }
            }
        },
        update = { view ->
            view.setOnDateChangeListener { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                picked.set(year, month, dayOfMonth)
                callback(picked)
            }
        }
    )
}
