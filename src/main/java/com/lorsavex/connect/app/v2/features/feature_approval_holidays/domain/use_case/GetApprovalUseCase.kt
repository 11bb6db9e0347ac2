/*
 * Looks up one approval by id through ApprovalHolidaysRepository and returns it in a new Resource.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository
import javax.inject.Inject

class GetApprovalUseCase @Inject constructor(
    private val repository: ApprovalHolidaysRepository
) {
    /**
     * Unlike the list lookups here, Success keeps its data nullable, so a missing approval comes
     * back as Success(null) instead of throwing, and an Error keeps only its message.
     */
    suspend operator fun invoke(id: String): Resource<Approval?> {
        val response = repository.getApprovals(id)

        return when (response) {
            is Resource.Error -> Resource.Error(response.errorMessage)
            is Resource.Success -> Resource.Success(response.data)
        }
    }
}
