/*
 * Stores holiday, bank holiday and toil balances in both hours and days, and reports each in the
 * unit that timeFormat selects.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

/**
 * Fields are mutable and the getters below compute on each read, so changing timeFormat changes
 * what later reads return.
 */
data class HolidayBalance(
    var holidayInHours: Double = 0.0,
    var holidayInDays: Double = 0.0,
    var bankHolidayInHours: Double = 0.0,
    var bankHolidayInDays: Double = 0.0,
    var toilInHours: Double = 0.0,
    var toilInDays: Double = 0.0,
    var timeFormat: HolidayBalanceTimeFormat = HolidayBalanceTimeFormat.Hours
) {
    /**
     * Gives hours only for Hours and days otherwise, e.g. Days with holidayInDays 2.5 returns 2.5.
     */
    val holiday: Double
        get() = if (timeFormat == HolidayBalanceTimeFormat.Hours) holidayInHours else holidayInDays
    val bankHoliday: Double
        get() = if (timeFormat == HolidayBalanceTimeFormat.Hours) bankHolidayInHours else bankHolidayInDays
    val toil: Double
        get() = if (timeFormat == HolidayBalanceTimeFormat.Hours) toilInHours else toilInDays
    /**
     * Starts with a space so it can follow a number directly, e.g. "7.5 hrs".
     */
    val timeUnit: String
        get() = if (timeFormat == HolidayBalanceTimeFormat.Hours) " hrs" else " days"
}
