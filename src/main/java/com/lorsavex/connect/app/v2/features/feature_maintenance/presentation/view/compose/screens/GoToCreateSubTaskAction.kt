/*
 * Works the same way as GoToCreateMaintenanceAction, but for a sub-task. It pre-fills the child's
 * id, text and inventory plus the room selected at click time.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState

class GoToCreateSubTaskAction(private val child: ChecklistTask, private val roomChecklistList: List<RoomChecklist>,
                              private val activity: Activity, private val state: State<MaintenanceDashboardState>
):
    Function0<Unit> {
    override fun invoke() {
        // A sub-task with warnings makes the click do nothing.
        if(!child.hasWarnings()) {
            // If no checklist id equals the selected room, navigation still proceeds with a null
            // room.
            val roomChecklist = roomChecklistList.find { it.id == state.value.selectedRoom }
            goToCreateMaintenance(roomChecklist?.room, child.id, child.text, child.inventory, activity)
        }
    }

}
