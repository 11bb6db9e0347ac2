/*
 * Declares the suspend data-access contract for the leave approval feature, which the use cases in
 * this package call and then unwrap. Each call returns a Resource that holds either data on
 * success or an error message, and several success payloads are declared nullable for callers to
 * narrow.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum
import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.PaginatedApprovals
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RosterNotes
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.UserOnLeaveRequest
import java.util.Date

interface ApprovalHolidaysRepository {

    /**
     * Fetches one page of approvals; the cursor selects the page, and each filter argument is
     * nullable and is passed in unchanged by GetApprovalHolidaysUseCase.
     */
    suspend fun getApprovalHolidays(
        cursor: String?,
        status: LeaveRequestDefinitionOverallStatusEnum?,
        startDate: Date?,
        endDate: Date?,
        userKeyword: String?,
        deparments: List<String>?
    ): Resource<PaginatedApprovals>

    /**
     * The Success payload here may itself be null, unlike the paginated call above.
     */
    suspend fun getApprovals(id: String
    ): Resource<Approval?>

    suspend fun getApprovalConflictNumber(
        from: Date?,
        to: Date?,
        department: String?
    ): Resource<List<UserOnLeaveRequest>?>

    suspend fun getApprovalRosterNotes(
        from: Date?,
        to: Date?
    ): Resource<List<RosterNotes>?>

    /**
     * Submits a decision for the given requested dates and yields the resulting overall status of
     * the request.
     */
    suspend fun evaluateRequest(
        id: List<RequestedDate>?,
        message: String?,
        status: LeaveRequestStatusEnum?
    ): Resource<LeaveRequestDefinitionOverallStatusEnum?>

    suspend fun getDepartments(): Resource<List<Department>>

    suspend fun getHolidaysType(): Resource<List<String>>
}
