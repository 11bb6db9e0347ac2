/*
 * Hosts the housekeeping feature's main and details screens inside a themed Scaffold whose top app
 * bar handles back presses. The back button pops the navigation back stack and calls
 * onBackNavigation only when nothing can be popped. Both destinations receive the same view model
 * and navController. The details destination gets its room value from the saved state of the back
 * stack entry below it.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.screen.detail.HousekeepingDetailsScreen
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.screen.list.HousekeepingMainScreen
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel.HousekeepingViewModel

/**
 * The default hiltViewModel() is resolved here, outside the NavHost, so one instance is handed to
 * both screens and their state is shared between list and details.
 */
@Composable
fun HousekeepingNavigation(
    onBackNavigation: () -> Unit,
    viewModel: HousekeepingViewModel = hiltViewModel()
) {
    // The remembered controller is shared by the top bar's back handler, the NavHost and both
    // screens.
    val navController = rememberNavController()

    LorsavexTheme {
        Scaffold(
            topBar = {
                LorsavexTheme {
                    // popBackStack() returns false when nothing was popped, so that case also
                    // falls through to onBackNavigation.
                    AlkCenterAlignedTopAppBar(
                        title = stringResource(id = R.string.housekeeping_title),
                        onBackClick = {
                            if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
                                // With no previous entry the main screen is the only one left, so
                                // the feature is left through onBackNavigation instead of popping
                                // the start destination.
                                onBackNavigation()
                            }
                        }
                    )
                }
            },
            backgroundColor = colorResource(id = R.color.white),
            content = { padding ->
                NavHost(
                    navController = navController,
                    startDestination = HousekeepingScreens.HousekeepingMainScreen.route,
                    Modifier.padding(padding)
                ) {
                    // This is the start destination; it gets the navController so it can move on
                    // to the details route.
                    composable(HousekeepingScreens.HousekeepingMainScreen.route) {
                        HousekeepingMainScreen(navController, viewModel)
                    }
                    // The details screen receives null when there is no entry below it or the
                    // "roomSelected" key was never set on that entry's savedStateHandle.
                    composable(HousekeepingScreens.HousekeepingDetailsScreen.route) {
                        // Read the selected room from the previous backstack entry
                        val roomSelected = navController.previousBackStackEntry
                            ?.savedStateHandle
                            ?.get<String>("roomSelected")

                        HousekeepingDetailsScreen(roomSelected, navController, viewModel)
                    }
                }
            }
        )
    }
}
