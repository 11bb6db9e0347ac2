/*
 * Moves a date back to the first day of its week, using the current user's hotel start of week. It
 * falls back to Calendar.SUNDAY when the hotel is null.
 */
@file:JvmName("ScheduleViewModelKt")

package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import java.util.Calendar
import java.util.Date

fun getPreviousFirstDayOfWeek(date: Date): Date {
  val calendar =
      Calendar.getInstance().apply {
        time = date
        val currentDayOfWeek = get(Calendar.DAY_OF_WEEK)
        // Hotel start of week is zero-based, Calendar days start at 1
        val calendarStartOfWeek = (UserSession.currentUser.hotel?.startOfWeek ?: 0) + 1
        // Adding 7 keeps the value non-negative before the modulo. Example: a Wednesday (4) with a
        // Monday start (1+1=2) gives (4+7-2)%7=2, so it moves back two days. A date already on the
        // start day moves 0 days, and the time of day stays unchanged.
        val daysToSubtract = (currentDayOfWeek + 7 - calendarStartOfWeek) % 7
        add(Calendar.DAY_OF_YEAR, -daysToSubtract)
      }
  return calendar.time
}
