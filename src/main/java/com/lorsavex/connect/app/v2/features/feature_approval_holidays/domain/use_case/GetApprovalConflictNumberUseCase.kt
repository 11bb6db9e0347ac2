/*
 * Fetches the users on leave over a date range and returns them as a non-null list, unwrapping the
 * repository result in the same way as the other use cases.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.UserOnLeaveRequest
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository
import java.util.Date
import javax.inject.Inject

class GetApprovalConflictNumberUseCase @Inject constructor(
    private val repository: ApprovalHolidaysRepository,
) {


    /**
     * id is handed to the repository's department parameter.
     */
    suspend operator fun invoke(
        from: Date?,
        to: Date?,
        id: String?
    ): Resource<List<UserOnLeaveRequest>> {
        return when (val result = repository.getApprovalConflictNumber(
            from, to, id
        )) {
            is Resource.Error -> {
                Resource.Error(result.errorMessage)
            }
            is Resource.Success -> {
                // A Success carrying null data throws at this assertion instead of returning.
                Resource.Success(result.data!!)
            }
        }
    }
}
