/*
 * Declares the contract the announcements use case calls to fetch a page of announcements wrapped
 * in a Resource.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.domain.repository

import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.PaginatedAnnouncement

interface AnnouncementsRepository {
    suspend fun getAnnouncements(first: Int, cursor: String): com.lorsavex.connect.app.core.architecture.data.repository.model.Resource<PaginatedAnnouncement>
}
