/*
 * Fetches roster notes for an optional start and end date from ApprovalHolidaysRepository and
 * rewraps the result, so callers get either a non-null list or the repository's error message.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RosterNotes
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository
import java.util.Date
import javax.inject.Inject

class GetApprovalRosterNotesUseCase @Inject constructor(
    private val repository: ApprovalHolidaysRepository
) {
    suspend operator fun invoke(startDate: Date?, endDate: Date?): Resource<List<RosterNotes>> {
        val response = repository.getApprovalRosterNotes(startDate, endDate)

        // Only the error message carries over from Error, and a Success whose data is null throws
        // NullPointerException at the !!.
        return when (response) {
            is Resource.Error -> Resource.Error(response.errorMessage)
            is Resource.Success -> Resource.Success(response.data!!)
        }
    }
}
