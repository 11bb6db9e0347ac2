/*
 * One page of moments plus its cursor and hasMore flag, where moments defaults to a Compose state
 * list.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.model

import androidx.compose.runtime.mutableStateListOf

data class PaginatedMoments(
    var moments: List<Moment>? = mutableStateListOf(),
    var cursor: String?,
    var hasMore: Boolean,
)
