/*
 * Requests one filtered page of approvals from the repository and narrows the result to a non-null
 * PaginatedApprovals.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.PaginatedApprovals
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository
import java.util.Date
import javax.inject.Inject

class GetApprovalHolidaysUseCase @Inject constructor(
    private val repository: ApprovalHolidaysRepository
) {


    /**
     * statusFilter and departments map to the repository's status and deparments parameters; the
     * other arguments keep their names and order.
     */
    suspend operator fun invoke(
        cursor: String?,
        statusFilter: LeaveRequestDefinitionOverallStatusEnum?,
        startDate: Date?,
        endDate: Date?,
        userKeyword: String?,
        departments: List<String>?): Resource<PaginatedApprovals> {
        return when(val result = repository.getApprovalHolidays(cursor, statusFilter, startDate, endDate, userKeyword, departments)) {
            is Resource.Error -> {
                // Error is re-created rather than returned as is, since the repository's Resource
                // has a nullable type argument.
                Resource.Error(result.errorMessage)
            }
            is Resource.Success -> {
                // A null page from the repository throws at this assertion instead of returning.
                Resource.Success(result.data!!)
            }
        }
    }
}
