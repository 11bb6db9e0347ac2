/*
 * Hosts the visitors feature's three destinations (list, details and create) in one NavHost inside
 * a themed Scaffold. All three share one VisitorsViewModel, and the details and create screens
 * also share the passed camera view model. The top bar's title and back action follow the current
 * back stack entry's route. On the create or details route, back only asks the view model to show
 * an exit dialog, whose state returns through detailsUiState as showDialog. Values pass between
 * destinations through savedStateHandle entries on the back stack rather than route arguments.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.screens.VisitorsMainDetailsScreen
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.screens.VisitorsMainScreen
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.VisitorsViewModel

/**
 * Saved-state key checked on the list destination's own entry; a true value there triggers one
 * forced refresh of the list.
 */
const val ARG_REFRESH_LIST = "arg_refresh_list"
@Composable
fun VisitorsNavigation(
    onBackNavigation: () -> Unit,
    model: VisitorsViewModel = hiltViewModel(),
    cameraViewModel: CameraSharedViewModel,
) {
    val navController: NavHostController = rememberNavController()

    // Observed as state so the top bar recomposes when the destination changes; while it is null,
    // every route comparison below is false.
    val backStackEntry by navController.currentBackStackEntryAsState()

    val uiState by model.detailsUiState.collectAsStateWithLifecycle()

    LorsavexTheme {
        Scaffold(
            topBar = {
                AlkCenterAlignedTopAppBar(
                    title = stringResource(if (backStackEntry?.destination?.route ==
                        VisitorsScreens.VisitorsCreateScreen.route) R.string.add_a_visitor else R.string.visitors),
                    onBackClick = {
                        if (backStackEntry?.destination?.route ==
                            VisitorsScreens.VisitorsCreateScreen.route ||
                            backStackEntry?.destination?.route ==
                            VisitorsScreens.VisitorDetailsScreen.route) {
                            // Back does not navigate here; it sets showExitDialog, which both
                            // details-style screens receive as showDialog and settle through
                            // onDialogAction.
                            model.updateUiExitDialog(true)
                        } else if (!navController.popBackStack()) {
                            onBackNavigation()
                        }
                    }
                )
            },
            backgroundColor = colorResource(id = R.color.white)
        ) {
            NavHost(
                navController = navController,
                startDestination = VisitorsScreens.VisitorsListScreen.route,
                modifier = Modifier.padding(it)
            ) {
                composable(
                    VisitorsScreens.VisitorsListScreen.route
                ) {
                    // Using remove rather than get makes the refresh one-shot: later
                    // recompositions read null, compare unequal to true and skip forceRefresh.
                    if (navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(
                            ARG_REFRESH_LIST) == true) {
                        model.forceRefresh()
                    }

                    VisitorsMainScreen(
                        navHostController = navController,
                        viewModel = model
                    )
                }
                composable(
                    VisitorsScreens.VisitorDetailsScreen.route
                ) {
                    // The id is read from the previous entry's saved state, so it is null when
                    // that entry or the key is absent.
                    val visitorID =
                        navController.previousBackStackEntry?.savedStateHandle?.get<String>("visitorId")
                    VisitorsMainDetailsScreen(
                        visitorSelected= visitorID,
                        navHostController = navController,
                        showDialog = uiState?.showExitDialog?: false,
                        onDialogAction = { model.updateUiExitDialog(it) },
                        viewModel = model,
                        cameraViewModel = cameraViewModel
                    )
                }
                composable(
                    VisitorsScreens.VisitorsCreateScreen.route
                ) {
                    // Same screen as the details route but without visitorSelected, so that
                    // parameter keeps its default.
                    VisitorsMainDetailsScreen(
                        navHostController = navController,
                        showDialog = uiState?.showExitDialog?: false,
                        onDialogAction = { model.updateUiExitDialog(it) },
                        viewModel = model,
                        cameraViewModel = cameraViewModel
                    )
                }
            }
        }
    }
}
