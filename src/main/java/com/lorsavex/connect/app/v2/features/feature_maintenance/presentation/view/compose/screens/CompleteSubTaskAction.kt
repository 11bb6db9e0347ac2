/*
 * A no-argument callback that marks one sub-task of a parent task as completed in the dashboard
 * view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

class CompleteSubTaskAction(private val viewModel: MaintenanceRoomsDashboardViewModel,
                            private val task: ChecklistTask, private val child: ChecklistTask):
    Function0<Unit> {
    override fun invoke() {
        // Parent id comes first, then child id. Only this class and CompleteTaskAction pass the
        // final true; the checkbox listeners omit it.
        viewModel.setSubTaskCompleted(task.id,child.id, true,true)
    }

}
