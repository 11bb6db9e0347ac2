/*
 * A no-argument callback that sets every room to not completed by calling updateAllRoomsCompleted
 * with false.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

@Suppress("unused")
internal class ResetAllRoomsAction(
    private val viewModel: MaintenanceRoomsDashboardViewModel
) : () -> Unit {
    override fun invoke() = viewModel.updateAllRoomsCompleted(false)
}
