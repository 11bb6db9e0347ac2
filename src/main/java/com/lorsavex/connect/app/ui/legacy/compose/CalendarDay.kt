/*
 * One calendar grid cell: its day number with selection, range, month and today flags.
 */
package com.lorsavex.connect.app.ui.legacy.compose

data class CalendarDay(
    val day: Int,
    val isSelected: Boolean,
    val isInRange: Boolean,
    val isActive: Boolean,
    val isCurrentMonth: Boolean,
    val isToday: Boolean = false
)
