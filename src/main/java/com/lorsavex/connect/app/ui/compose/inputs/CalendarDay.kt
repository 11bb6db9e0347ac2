/*
 * Holds a calendar cell's day number and display flags; isToday defaults to false and haveEvent to
 * empty.
 */
package com.lorsavex.connect.app.ui.compose.inputs

data class CalendarDay(
    val day: Int,
    val isSelected: Boolean,
    val isInRange: Boolean,
    val isActive: Boolean,
    val isCurrentMonth: Boolean,
    val isToday: Boolean = false,
    val haveEvent: List<String> = emptyList()
)
