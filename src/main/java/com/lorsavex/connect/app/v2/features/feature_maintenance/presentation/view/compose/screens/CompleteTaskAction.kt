/*
 * A no-argument callback that marks one checklist task as completed in the dashboard view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

class CompleteTaskAction(private val viewModel: MaintenanceRoomsDashboardViewModel,
                         private val task: ChecklistTask):
    Function0<Unit> {
    override fun invoke() {
        // Completion is always true here. The second true is passed only by the complete actions,
        // not by the checkbox listeners.
        viewModel.setTaskCompleted(task.id, true,true)
    }

}
