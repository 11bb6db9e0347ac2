/*
 * The confirm handler for the delete dialog asks the view model to delete the leave requests. It
 * then hides the dialog by setting showDialog to false.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

internal class LeaveDeleteConfirmAction(
    private val viewModel: ScheduleViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteLeaveRequests()
        viewModel.showDialog.value = false
    }
}
