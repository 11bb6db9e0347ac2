/*
 * Defines the navigation route strings for two screens; each sealed subclass is a singleton that
 * carries one fixed route.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.navigation

sealed class ProactiveMaintenanceScreens(val route: String) {
    object ProactiveMaintenanceMainScreen : ProactiveMaintenanceScreens("proactive_maintenance_main_screen")
    object ProactiveProactiveMaintenanceChecklist : ProactiveMaintenanceScreens("proactive_maintenance_checklist")
}
