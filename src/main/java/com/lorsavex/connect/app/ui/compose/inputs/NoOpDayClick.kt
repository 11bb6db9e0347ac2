/*
 * Day-click handler that ignores every tapped day and returns Unit.
 */
package com.lorsavex.connect.app.ui.compose.inputs

internal object NoOpDayClick : (CalendarDay) -> Unit {
    override fun invoke(it: CalendarDay) = Unit
}
