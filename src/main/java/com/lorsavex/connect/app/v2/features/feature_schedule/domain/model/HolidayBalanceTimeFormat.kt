/*
 * Picks the unit HolidayBalance reports; Hours is that class's default.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

enum class HolidayBalanceTimeFormat {
    Hours,
    Days
}
