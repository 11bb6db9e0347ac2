/*
 * Carries a day number with selected, active, current-month and today flags; isToday defaults to
 * false.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

data class CalendarDay(val day: Int,
                       val isSelected: Boolean,
                       val isActive: Boolean,
                       val isCurrentMonth: Boolean,
                       val isToday: Boolean = false)
