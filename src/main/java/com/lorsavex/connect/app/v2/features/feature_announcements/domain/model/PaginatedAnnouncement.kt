/*
 * Holds one page of announcements, the cursor for the next page, and whether more pages exist.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.domain.model

import androidx.compose.runtime.mutableStateListOf

data class PaginatedAnnouncement(
    var announcements: List<Announcement>? = mutableStateListOf(),
    var cursor: String?,
    var hasMore: Boolean,
)
