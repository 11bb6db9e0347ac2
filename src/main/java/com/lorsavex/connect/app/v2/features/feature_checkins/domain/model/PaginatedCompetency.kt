/*
 * One page of competency templates with its cursor, hasMore flag and search text; every field has
 * a default, so PaginatedCompetency() builds an empty page.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

import androidx.compose.runtime.mutableStateListOf

data class PaginatedCompetency(
    var competencies: List<CompetencyTemplate>? = mutableStateListOf(),
    var cursor: String? = "",
    var hasMore: Boolean = false,
    var search: String? = "",
)
