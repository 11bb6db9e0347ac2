/*
 * Holds one page of unscheduled check-ins, the paging cursor and whether more pages follow.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

import androidx.compose.runtime.mutableStateListOf

data class PaginatedUnscheduled (
    var unscheduledCheckIns: MutableList<Unscheduled>? = mutableStateListOf(),
    var cursor: String?,
    var hasMore: Boolean
)
