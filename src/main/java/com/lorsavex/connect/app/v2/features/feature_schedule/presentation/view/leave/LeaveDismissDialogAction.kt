/*
 * Closes the dialog by setting showDialog to false. Unlike the confirm action, it does not ask for
 * any deletion.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

internal class LeaveDismissDialogAction(
    private val viewModel: ScheduleViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showDialog.value = false
    }
}
