/*
 * Holds a page of checklists, a hasMore flag and a cursor string.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

import androidx.compose.runtime.mutableStateListOf

data class PaginatedChecklists(
    var checklists: List<MyChecklist> = mutableStateListOf(),
    var hasMore: Boolean = false,
    var cursor: String? = ""
)
