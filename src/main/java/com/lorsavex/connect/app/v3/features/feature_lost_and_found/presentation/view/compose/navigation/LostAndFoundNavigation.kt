/*
 * Hosts the lost-and-found feature's main, detail and create screens in one NavHost, inside a
 * themed Scaffold whose top bar holds the feature's back action. One navController drives both the
 * top bar and the NavHost. One LostAndFoundViewModel is passed to every destination, so the
 * screens share its state. The detail screen gets its item through the previous back stack entry's
 * saved state, and the create screen also gets the shared camera view model, the activity and the
 * nav controller.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.navigation

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create.LostAndFoundCreateScreen
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.detail.LostAndFoundDetailScreen
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.list.LostAndFoundMainScreen
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

/**
 * The default hiltViewModel() is resolved here, outside the NavHost, so it is not scoped to any
 * destination and the same instance reaches all three screens.
 */
@Composable
fun LostAndFoundNavigation(
    onBackNavigation: () -> Unit,
    viewModel: LostAndFoundViewModel = hiltViewModel(),
    cameraViewModel: CameraSharedViewModel,
    activity: Activity,
    parentView: View
) {
    // Remembered across recompositions, so the top bar's back action and the NavHost act on the
    // same back stack.
    val navController = rememberNavController()
    LorsavexTheme {
        Scaffold(
            topBar = {
                LorsavexTheme {
                    AlkCenterAlignedTopAppBar(
                        title = stringResource(id = R.string.lost_and_found_title)
                    ) {
                        // Leave the feature once there is no screen left to pop
                        if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
                            // For example, on the start screen previousBackStackEntry is null, so
                            // popBackStack is never tried and the feature is left; on a detail
                            // screen opened from the main screen the pop succeeds and the user
                            // stays inside the feature.
                            onBackNavigation()
                        }
                    }
                }
            },
            backgroundColor = colorResource(id = R.color.white)
        ) { innerPadding ->
            NavHost(
                navController = navController,
                startDestination = LostAndFoundScreens.LostAndFoundMainScreen.route,
                Modifier.padding(innerPadding)
            ) {
                // This route is the startDestination, so it is the first entry on the back stack.
                composable(
                    LostAndFoundScreens.LostAndFoundMainScreen.route
                ) {
                    LostAndFoundMainScreen(
                        navHostController = navController,
                        viewModel = viewModel,
                    )
                }
                composable(
                    LostAndFoundScreens.LostAndFoundDetailScreen.route
                ) {
                    // The key is read from the entry below this one, so the screen that navigates
                    // here must store it in its own savedStateHandle first; if that was not done,
                    // itemSelected is null.
                    val itemSelected =
                        navController.previousBackStackEntry?.savedStateHandle?.get<String>("itemSelected")
                    LostAndFoundDetailScreen(itemSelected = itemSelected, viewModel = viewModel)
                }
                composable(
                    LostAndFoundScreens.LostAndFoundCreateScreen.route
                ) {
                    // This runs once when the create destination enters composition, so the shared
                    // camera view model is handed an empty file list on entry only.
                    LaunchedEffect(Unit) {
                        cameraViewModel.selectCameraFiles(listOf())
                    }
                    LostAndFoundCreateScreen(
                        activity = activity,
                        navHostController = navController,
                        viewModel = viewModel,
                        cameraViewModel = cameraViewModel
                    )
                }
            }
        }
    }
}
