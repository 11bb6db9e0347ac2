/*
 * Holds the announcements screen state: the paginated announcements and flags for the first load
 * and for loading further pages.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.presentation.viewmodel

import androidx.compose.runtime.mutableStateListOf

import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.Announcement
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.PaginatedAnnouncement

/**
 * Items live in a Compose snapshot list, so changes to it are observed by readers. Because
 * announcements and isLoadingMore are var, they can also change without a copy.
 */
data class AnnouncementsState (
    var announcements: PaginatedAnnouncement = PaginatedAnnouncement(
        mutableStateListOf<Announcement>(),
        "",
        false
    ),
    val isLoading: Boolean = false,
    var isLoadingMore: Boolean = false
)
