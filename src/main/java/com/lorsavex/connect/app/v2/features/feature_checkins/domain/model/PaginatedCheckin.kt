/*
 * One page of check-ins, with a cursor and a hasMore flag.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

import androidx.compose.runtime.mutableStateListOf

/**
 * Only checkins has a default, an empty Compose snapshot list, so cursor and hasMore must always
 * be passed.
 */
data class PaginatedCheckin(
    var checkins: List<Checkin>? = mutableStateListOf(),
    var cursor: String?,
    var hasMore: Boolean
)
