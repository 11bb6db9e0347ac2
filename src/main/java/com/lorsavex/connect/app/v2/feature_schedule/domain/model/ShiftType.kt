package com.lorsavex.connect.app.v2.feature_schedule.domain.model

/**
 * Holds only the category string; no allowed values are enforced here.
 */
data class ShiftType(
    val category: String
)
