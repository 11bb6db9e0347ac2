/*
 * A checkbox callback that forwards the new completed state of one sub-task, together with its
 * parent task, to the dashboard view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

class SubTaskCompletedListener(private val viewModel: MaintenanceRoomsDashboardViewModel,
                               private val task: ChecklistTask,
                               private val child: ChecklistTask
)
    : Function1<Boolean,Unit> {
    override fun invoke(completed: Boolean) {
        // The value passes straight through, so unchecking sends false. Only three arguments are
        // given, unlike CompleteSubTaskAction.
        viewModel.setSubTaskCompleted(task.id,child.id, completed)
    }

}
