/*
 * Hosts the maintenance feature's two Compose screens, the rooms dashboard and a room checklist,
 * in one navigation graph. The dashboard state, the paged rooms and the view model are collected
 * once at this level and handed to both destinations, so they share the same instances. The start
 * destination depends on the NFC view model's current find state. The checklist takes its room id
 * from the back stack entry below it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.navigation

import android.app.Activity
import android.view.View

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens.MainScreen
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens.RoomChecklists
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcViewModel

@Composable
public fun MaintenanceNavigation(onBackNavigation: () -> Unit, activity: Activity, parentView: View, nfcViewmodel: NfcViewModel? = null, 
viewModel: MaintenanceRoomsDashboardViewModel = hiltViewModel()) {
    val navigationController = rememberNavController()
    // The State object itself is passed on, not its value, so each screen reads the latest
    // dashboard state and collection pauses while the lifecycle is below STARTED.
    val maintenanceState = viewModel.maintenanceDashboardState.collectAsStateWithLifecycle()
    val rooms = viewModel.roomsFlow.collectAsLazyPagingItems()
    
    LorsavexTheme {
        // With no NFC view model, nfcItemType is null and the graph starts on the main screen.
        val nfcFindState = nfcViewmodel?.nfcFindState?.value
        val nfcItemType = nfcFindState?.nfcItemType
        
        // A scanned maintenance NFC tag opens the checklist directly
        NavHost(
            navController = navigationController,
            startDestination = if (nfcItemType == NfcItemType.MAINTENANCE) ProactiveMaintenanceScreens.ProactiveProactiveMaintenanceChecklist.route else ProactiveMaintenanceScreens.ProactiveMaintenanceMainScreen.route,
            modifier = Modifier.fillMaxSize(),
        ) {
            composable(route = ProactiveMaintenanceScreens.ProactiveMaintenanceMainScreen.route) {
                MainScreen( onBackNavigation, activity, parentView, navigationController, maintenanceState, viewModel, rooms)
            }

            composable(route = ProactiveMaintenanceScreens.ProactiveProactiveMaintenanceChecklist.route) {
                // When the checklist is the start destination (the NFC path) there is no previous
                // entry, so roomId falls back to an empty string.
                val roomId = navigationController.previousBackStackEntry?.savedStateHandle?.get<String>("roomId") ?: ""

                // itemSnapshotList.items holds only the pages loaded so far, with placeholder
                // nulls dropped, not the full room list.
                RoomChecklists(onBackNavigation, navigationController, activity, parentView, roomId, maintenanceState, 
                viewModel, nfcViewmodel, rooms.itemSnapshotList.items)
            }
        }
    }
}
