/*
 * Starts the dashboard load through the view model. Because it is suspend, it must be called from
 * a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

class MainScreenLoadItems(
    private val viewModel: MaintenanceRoomsDashboardViewModel
) {
    suspend operator fun invoke() {
        viewModel.getDashboardItems()
    }
}
