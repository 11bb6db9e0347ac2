/*
 * Approves one requested date as a click handler: it flags details as loading on the fragment's
 * view model, then has the view model evaluate a one-item list with the approve status.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState

internal class ApproveRequestAction(
    private val fragment: ApprovalDetailsFragment,
    private val date: RequestedDate,
    private val approvalHolidaysState: State<ApprovalHolidaysState>
) : Function0<Unit> {

    override fun invoke() {
        approve()
    }
    private fun approve() {
        // Skips the request while details are already loading, so repeated taps send no duplicate
        // approval.
        if (!approvalHolidaysState.value.isLoadingDetails) {
            fragment.viewModel.isDetailLoading(true)
            fragment.viewModel.evaluateRequests(listOf(date), null, LeaveRequestStatusEnum.APPROVE)
        }
    }
}
