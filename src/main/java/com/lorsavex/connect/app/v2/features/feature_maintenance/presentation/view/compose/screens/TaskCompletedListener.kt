/*
 * A checkbox callback that forwards the new completed state of one top-level task to the dashboard
 * view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

class TaskCompletedListener(private val viewModel: MaintenanceRoomsDashboardViewModel,private val task: ChecklistTask)
    : Function1<Boolean,Unit> {
    override fun invoke(completed: Boolean) {
        // The value passes straight through, with one argument fewer than CompleteTaskAction
        // sends.
        viewModel.setTaskCompleted(task.id, completed)
    }

}
