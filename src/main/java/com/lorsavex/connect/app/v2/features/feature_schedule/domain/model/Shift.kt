/*
 * Describes one scheduled shift with its time span, role flags, colour, optional note, type and
 * department.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.v2.feature_schedule.domain.model.ShiftType
import java.io.Serializable
import java.util.Date

/**
 * Java serialization of a Shift also serializes its Date, ShiftType and Department values.
 */
data class Shift(
    val id: String,
    val shiftStart: Date,
    val shiftEnd: Date,

    // flags
    val isFireWarden: Boolean,
    val isFirstAid: Boolean,
    val isDutyManager: Boolean,

    val color: String,
    val note: String?,

    val shiftType: ShiftType,
    val department: Department
) : Serializable
