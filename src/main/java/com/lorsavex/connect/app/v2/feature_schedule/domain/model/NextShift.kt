/*
 * Shift id, type and non-null start and end dates, with no check that start precedes end.
 */
package com.lorsavex.connect.app.v2.feature_schedule.domain.model

import java.util.Date

data class NextShift(
    val id: String,
    val shiftType: ShiftType,
    val shiftStart: Date,
    val shiftEnd: Date
)
