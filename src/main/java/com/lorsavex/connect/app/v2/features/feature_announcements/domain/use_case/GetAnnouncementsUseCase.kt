/*
 * Fetches announcements from the repository and returns the outcome as a fresh Resource of the
 * same kind. The first and cursor arguments go to the repository unchanged, with no paging logic
 * added here. Errors keep only their message, and successes are rewrapped after asserting their
 * data is non-null.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.PaginatedAnnouncement
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.repository.AnnouncementsRepository

import javax.inject.Inject

class GetAnnouncementsUseCase @Inject constructor(
    private val repository: AnnouncementsRepository
) {
    suspend operator fun invoke(
        first: Int,
        cursor: String,
    ): com.lorsavex.connect.app.core.architecture.data.repository.model.Resource<PaginatedAnnouncement> {
        // The when must be exhaustive here, so Error and Success are all the cases Resource has.
        return when (val result = repository.getAnnouncements(first, cursor)) {
            is com.lorsavex.connect.app.core.architecture.data.repository.model.Resource.Error -> {
                // Only the errorMessage is carried over into the new Error.
                com.lorsavex.connect.app.core.architecture.data.repository.model.Resource.Error(
                    result.errorMessage
                )
            }
            is com.lorsavex.connect.app.core.architecture.data.repository.model.Resource.Success -> {
                // A Success whose data is null throws NullPointerException here instead of
                // returning.
                com.lorsavex.connect.app.core.architecture.data.repository.model.Resource.Success(
                    result.data!!
                )
            }
        }
    }
}
