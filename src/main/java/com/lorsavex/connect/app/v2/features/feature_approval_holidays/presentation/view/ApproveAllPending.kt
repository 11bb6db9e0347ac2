/*
 * Approves every pending requested date of the selected leave approval in one action. It reads the
 * current ApprovalHolidaysState and does nothing while details are loading or when no date is
 * PENDING. Otherwise it puts the fragment's view model into detail-loading state and passes the
 * pending dates to evaluateRequests with the APPROVE status.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState

class ApproveAllPending(
    private val fragment: ApprovalDetailsFragment,
    private val approvalHolidaysState: State<ApprovalHolidaysState>
) : () -> Unit {
    override fun invoke() {
        // While isLoadingDetails is true, a repeated call sends nothing.
        if (!approvalHolidaysState.value.isLoadingDetails) {
            val containsPending = approvalHolidaysState.value.selectedApproval?.requestedDates?.let { listRequestedDate ->
                listRequestedDate.nodes?.any { leaveRequestDate ->
                    leaveRequestDate.status == LeaveRequestStatusEnum.PENDING
                }
            }
            // A null result means there is no selection, no requestedDates or no nodes, and it
            // counts as no pending dates.
            if (containsPending == true) {
                fragment.viewModel.isDetailLoading(true)
                val ids: MutableList<RequestedDate> = mutableListOf()
                // containsPending can only be true when selectedApproval was non-null at the first
                // read. The map is used only for its side effect of filling ids.
                approvalHolidaysState.value.selectedApproval!!.requestedDates?.let { listRequestedDate ->
                    listRequestedDate.nodes?.filter { leaveRequestDate ->
                        leaveRequestDate.status == LeaveRequestStatusEnum.PENDING
                    }?.map { leaveRequestDate ->
                        ids.add(leaveRequestDate)
                    }
                }
                fragment.viewModel.evaluateRequests(
                    ids, null,
                    LeaveRequestStatusEnum.APPROVE
                )

            }
        }
    }

}
