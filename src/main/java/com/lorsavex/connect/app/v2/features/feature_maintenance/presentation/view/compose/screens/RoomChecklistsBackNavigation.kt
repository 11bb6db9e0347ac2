/*
 * Chooses what the toolbar's up action does, based on the dashboard state's tagIdentity.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState

/**
 * Handles back navigation for RoomChecklistsTheme
 */
internal class RoomChecklistsBackNavigation(
    private val state: State<MaintenanceDashboardState>,
    private val onBackNavigation: () -> Unit,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // A non-null, non-empty tagIdentity calls the supplied callback. For example, with
        // tagIdentity "" or null the nav controller pops instead.
        if (state.value.tagIdentity != null && state.value.tagIdentity != "") {
            onBackNavigation()
        } else {
            navHostController.popBackStack()
        }
    }
}
