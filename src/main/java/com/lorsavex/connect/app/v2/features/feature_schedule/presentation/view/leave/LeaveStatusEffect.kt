/*
 * Effect body that acts on the leave status held in ScheduleViewModel's state each time it runs.
 * On SUCCESSCREATE it shows a success box, closes the screen, resets the status and sends
 * "RefreshLeaves" on the application bus. On ERROR it shows the stored error message, resets the
 * status and clears the add form. The activity must be a MainTabActivity, or the cast throws
 * ClassCastException. Dispose does nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.ComposeView
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.LeaveStatus
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

internal class LeaveStatusEffect(
    private val viewModel: ScheduleViewModel,
    private val activity: AppCompatActivity,
    private val view: ComposeView,
    private val fragment: AddRequestFragment,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (viewModel.scheduleState.value.leaveStatus == LeaveStatus.SUCCESSCREATE) {
            (activity as MainTabActivity).showSuccessBox(
                (activity as MainTabActivity).getString(R.string.success),
                view.resources.getString(R.string.leave_created)
            )
            fragment.parentFragmentManager.popBackStack()
            // Resetting to EMPTY stops a later run of the effect from showing the box and popping
            // the back stack a second time.
            viewModel.updateLeaveStatus(LeaveStatus.EMPTY)
            (
                LorsavexApplication.getContext() as LorsavexApplication
            )
                .bus().send("RefreshLeaves")
        }
        // The status is read again here rather than reused, so this check sees any change made by
        // the success branch above.
        if (viewModel.scheduleState.value.leaveStatus == LeaveStatus.ERROR) {
            (activity as MainTabActivity).showErrorBox(
                view.resources.getString(R.string.error),
                viewModel.scheduleState.value.leaveError
            )
            viewModel.updateLeaveStatus(LeaveStatus.EMPTY)
            // The form is cleared only on error. On success the screen is popped instead.
            viewModel.cleanAddForm()
        }
        return object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    }
}
