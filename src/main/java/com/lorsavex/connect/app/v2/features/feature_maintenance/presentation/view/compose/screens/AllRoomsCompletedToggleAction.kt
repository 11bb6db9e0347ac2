/*
 * Wraps the dashboard view model as a Boolean callback, so a switch or checkbox can hand its new
 * value straight to updateAllRoomsCompleted.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

@Suppress("unused")
internal class AllRoomsCompletedToggleAction(
    private val viewModel: MaintenanceRoomsDashboardViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = viewModel.updateAllRoomsCompleted(enabled)
}
