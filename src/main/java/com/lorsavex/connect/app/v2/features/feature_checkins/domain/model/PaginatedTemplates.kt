/*
 * One page of check-in templates with its cursor, hasMore flag and search text.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

import androidx.compose.runtime.mutableStateListOf

/**
 * Every field has a default, and the list may itself be null as well as hold null entries.
 */
data class PaginatedTemplates(
    var templates: List<CheckinTemplate?>? = mutableStateListOf(),
    var cursor: String? = "",
    var hasMore: Boolean = false,
    var search: String? = "",
)
