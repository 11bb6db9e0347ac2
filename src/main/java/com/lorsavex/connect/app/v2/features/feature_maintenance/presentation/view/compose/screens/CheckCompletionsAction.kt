/*
 * Runs the completion check for the room selected in the dashboard state, after first clearing any
 * open dialogs through the view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

@Suppress("unused")
internal class CheckCompletionsAction(
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val state: State<MaintenanceDashboardState>
) {
    suspend operator fun invoke() {
        viewModel.cleanDialogs()
        // This is null when no item is selected or when no checklist id matches selectedRoom, and
        // checkForCompletions receives that null as it is.
        val roomChecklist = state.value.selectedItem
            ?.roomChecklists
            ?.find { it.id == state.value.selectedRoom }
        checkForCompletions(roomChecklist, state, viewModel)
    }
}
