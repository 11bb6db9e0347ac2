package com.lorsavex.connect.app.v2.feature_schedule.domain.model

/**
 * Holds the category string and the shift type's display name; no allowed values are enforced here.
 */
data class ShiftType(
    val category: String,
    val name: String? = null
)
