/*
 * Carries one page of shifts, which may be null, plus a cursor and a hasMore flag.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

data class ShiftsPagedResponse(
    var shifts: List<Shift>?,
    var cursor: String?,
    var hasMore: Boolean
)
