/*
 * Holds the optional filters for one shift-notes query; every field defaults to null, and only
 * keyword is a var, changeable after construction.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model

import java.util.Date

data class ShiftNotesQueryParams(
    val beforeDate: Date? = null,
    val after: String? = null,
    var keyword: String?=null,
    val staff: String? = null,
    val tag: String? = null,
    val hotel: String? = null,
    val department: String? = null,
    val propertyRoom: String? = null,
    val template: String? = null
)
