package com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel

import java.util.Calendar
import java.util.Date

/**
 * Each getter rebuilds from the current time on every read, never cached.
 */
val sixDaysLater: Date
    get() {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, 6)
        return cal.time
    }

/**
 * Returns a Calendar, not a Date, one day after sixDaysLater.
 */
val endDate: Calendar
    get() {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, 7)
        return cal
    }

val startDate: Date
    get() {
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -1)
        return cal.time
    }
