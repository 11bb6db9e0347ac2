/*
 * Holds one flag per weekday, all false by default; fields are immutable, so edits need copy().
 */
package com.lorsavex.connect.app.core.model

data class WeekDaySelector(
    val monday: Boolean = false,
    val tuesday: Boolean = false,
    val wednesday: Boolean = false,
    val thursday: Boolean = false,
    val friday: Boolean = false,
    val saturday: Boolean = false,
    val sunday: Boolean = false
)
