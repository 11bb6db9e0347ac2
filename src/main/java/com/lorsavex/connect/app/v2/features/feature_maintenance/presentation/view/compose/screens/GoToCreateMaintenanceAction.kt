/*
 * A click callback that opens maintenance creation for a top-level checklist task. It pre-fills
 * the task's id, text and inventory and the room currently selected in the dashboard state.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState

class GoToCreateMaintenanceAction(private val task: ChecklistTask,
                                  private val roomChecklistList: List<RoomChecklist>,
                                  private val activity: Activity,
                                  private val state: State<MaintenanceDashboardState>
):
    Function0<Unit> {
    override fun invoke() {
        // A task with warnings makes the click do nothing.
        if (!task.hasWarnings()) {
            // The selected room is read from the state when the click happens, not when the action
            // is built. If no checklist matches, the room passed on is null.
            val roomChecklist = roomChecklistList.find { it.id == state.value.selectedRoom }
            goToCreateMaintenance(roomChecklist?.room, task.id, task.text, task.inventory, activity)
        }
    }

}
