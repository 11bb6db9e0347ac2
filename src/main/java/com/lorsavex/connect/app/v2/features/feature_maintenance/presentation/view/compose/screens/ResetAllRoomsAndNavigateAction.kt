/*
 * A no-argument callback that sets every room to not completed and then pops the navigation back
 * stack to leave the screen.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.navigation.NavHostController

import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

@Suppress("unused")
internal class ResetAllRoomsAndNavigateAction(
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        viewModel.updateAllRoomsCompleted(false)
        navHostController.popBackStack()
    }
}
