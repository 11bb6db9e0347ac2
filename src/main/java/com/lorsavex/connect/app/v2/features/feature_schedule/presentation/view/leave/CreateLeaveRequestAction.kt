/*
 * Wraps the view model's leave request creation as a no-argument function object, so it can be
 * passed wherever a () -> Unit is expected.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

internal class CreateLeaveRequestAction(private val viewModel: ScheduleViewModel) : ()->Unit {

    override fun invoke() {
        viewModel.createLeaveRequest()
    }

}
