/*
 * Sets the view model's showDialog to whatever visibility the caller passes, so one handler can
 * both open and close the dialog.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

internal class LeaveDialogVisibilityHandler(
    private val viewModel: ScheduleViewModel,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        viewModel.showDialog.value = visible
    }
}
