/*
 * Holds an optional upcoming leave date and two optional day counts, each defaulting to null.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import java.util.Date

data class LeaveWidgetData(
    val upcomingLeave: Date? = null,
    val bankHolidays: Double? = null,
    val holidays: Double? = null,
)
