/*
 * Groups a page of categories with a hasMore flag and a cursor string.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

import androidx.compose.runtime.mutableStateListOf

data class PaginatedCategories(
    var categories: List<MyChecklistCategory>? = mutableStateListOf(),
    var hasMore: Boolean = false,
    var cursor: String? = ""
)
