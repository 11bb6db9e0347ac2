/*
 * Hosts the whole supplier flow in one composable: a Scaffold whose top bar reads the current
 * route to pick its title, actions and back behaviour, and a NavHost with a list, details, create
 * and edit destination. Every destination shares one SuppliersViewModel, whose detailsUiState
 * carries the exit-dialog flag, the selected item and the delete outcome. A supplier id passes
 * forward through the previous back stack entry's savedStateHandle under "supplierId". A Boolean
 * under ARG_REFRESH_LIST on the list entry forces one refresh when the list is shown again.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.compose.toolbar.AlkToolbarAction
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens.SupplierDetailsScreen
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens.SuppliersMainDetailsScreen
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens.SuppliersMainScreen
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.ListState
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SuppliersViewModel

/**
 * Key for a Boolean on the list entry's savedStateHandle; the list destination removes it as it
 * reads it, so each true value causes a single forceRefresh.
 */
const val ARG_REFRESH_LIST = "arg_refresh_list"

/**
 * onBackNavigation runs only when back cannot pop inside this flow; cameraViewModel is handed
 * unchanged to both the create and the edit screen.
 */
@Composable
fun SuppliersNavigation(onBackNavigation: () -> Unit,
                        model: SuppliersViewModel = hiltViewModel(),
                        cameraViewModel : CameraSharedViewModel
) {
    val modelNotifications = model
    val navController = rememberNavController()
    // Held as State so the top bar recomposes, and its title, actions and back handling change,
    // whenever the destination changes.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // uiState can be null, so every read below goes through ?. with a fallback such as false or
    // "do nothing".
    val uiState by modelNotifications.detailsUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    LorsavexTheme {
        Scaffold(
            topBar = {
                val currentRoute = navBackStackEntry?.destination?.route

                val screenTitle = when (currentRoute) {
                    SuppliersScreens.SupplierEditScreen.route -> {
                        stringResource(id = R.string.detail_supplier)
                    }

                    SuppliersScreens.SupplierCreateScreen.route -> {
                        stringResource(id = R.string.create_supplier)
                    }

                    SuppliersScreens.SupplierDetailsScreen.route -> {
                        stringResource(id = R.string.supplier)
                    }

                    else -> {
                        stringResource(id = R.string.suppliers)
                    }
                }

                val toolbarActions = if(navBackStackEntry?.destination?.route == SuppliersScreens.SupplierDetailsScreen.route) {
                    listOf(
                        AlkToolbarAction(
                            title = stringResource(id = R.string.edit),
                            icon = R.drawable.v3_edit_2,
                            onClick = {
                                uiState?.let { state ->
                                    state.selectedViewItem?.let {
                                        // The id is stored on the details entry before navigating,
                                        // so once edit is on top this entry is its
                                        // previousBackStackEntry, which is where the edit
                                        // destination reads "supplierId". Writing after navigate
                                        // would put it on the edit entry instead.
                                        navController.currentBackStackEntry?.savedStateHandle?.set(
                                            "supplierId",
                                            it
                                        )
                                        navController.navigate(
                                            SuppliersScreens.SupplierEditScreen.route
                                        )
                                    }
                                }
                            }
                        ),
                        AlkToolbarAction(
                            title = stringResource(id = R.string.delete),
                            icon = R.drawable.trash,
                            color = R.color.v3_error_05,
                            onClick = {
                                uiState?.let { state ->
                                    state.selectedViewItem?.let {
                                        // Delete does not remove anything here: it opens the
                                        // confirmation dialog and records the id, and the result
                                        // comes back later as listState on the list destination.
                                        modelNotifications.updateDeleteDialog(true)
                                        modelNotifications.updateToDeleteId(it)
                                    }
                                }
                            }
                        ),
                    )
                } else {
                    null
                }

                AlkCenterAlignedTopAppBar(
                    title = screenTitle,
                    actions = toolbarActions,
                    onBackClick = {
                       if(navBackStackEntry?.destination?.route == SuppliersScreens.SupplierCreateScreen.route || navBackStackEntry?.destination?.route == SuppliersScreens.SupplierEditScreen.route) {
                           modelNotifications.updateUiExitDialog(true)
                        } else {
                            // With nothing below the current entry, back leaves this whole flow
                            // through onBackNavigation instead of popping the start destination.
                            if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
                                onBackNavigation.invoke()
                            }
                        }
                    }
                )
            },
            backgroundColor = colorResource(id = R.color.white),
        ) { innerPadding ->
            NavHost(
                navController = navController,
                startDestination = SuppliersScreens.SuppliersMainScreen.route,
                Modifier.padding(innerPadding)
            ) {
                composable(
                    route = SuppliersScreens.SuppliersMainScreen.route
                ) {
                    // remove both reads and clears the flag, so later recompositions of this
                    // destination do not refresh again; a missing or false value means no refresh.
                    if (navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(ARG_REFRESH_LIST) == true) {
                        modelNotifications.forceRefresh()
                    }
                    SuppliersMainScreen(navController, modelNotifications)
                    // A delete outcome is shown once as a box on the hosting BaseActivity; if the
                    // context does not resolve to one, nothing is shown but the state is still
                    // cleared.
                    when (uiState?.listState) {
                        ListState.ERROR_DELETING -> {
                            (context.findActivity() as? BaseActivity)?.showErrorBox(
                                stringResource(id = R.string.error),
                                uiState?.errorMessage
                                    ?: stringResource(id = R.string.please_try_again)
                            )
                            // Clearing listState stops the next recomposition from showing the
                            // same error box again.
                            modelNotifications.cleanListState()
                        }

                        ListState.SUCCESS_DELETING -> {
                            (context.findActivity() as? BaseActivity)?.showSuccessBox(
                                stringResource(id = R.string.success),
                                stringResource(id = R.string.supplier_deleted)
                            )
                            // Same reset as the error case, so the success box appears once per
                            // deletion.
                            modelNotifications.cleanListState()
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
                composable(route = SuppliersScreens.SupplierEditScreen.route) {
                    // The previous entry here is the details screen, where the edit action stored
                    // the id; it is null if that key was never set.
                    val selectedSupplierId: String? =
                        navController.previousBackStackEntry?.savedStateHandle?.get<String>(
                            "supplierId"
                        )
                    SuppliersMainDetailsScreen(
                        selectedSupplierId,
                        navController,
                        uiState?.showExitDialog ?: false,
                        modelNotifications::updateUiExitDialog,
                        cameraViewModel = cameraViewModel
                    )
                }
                // Create reuses the edit screen with a null id, sharing the same exit dialog
                // handling.
                composable(route = SuppliersScreens.SupplierCreateScreen.route) {
                    SuppliersMainDetailsScreen(
                        null,
                        navController,
                        uiState?.showExitDialog ?: false,
                        modelNotifications::updateUiExitDialog,
                        cameraViewModel = cameraViewModel
                    )
                }
                composable(route = SuppliersScreens.SupplierDetailsScreen.route) {
                    // The previous entry here is the list screen, so the id must have been put
                    // there before navigating to details.
                    val selectedSupplierId: String? =
                        navController.previousBackStackEntry?.savedStateHandle?.get<String>(
                            "supplierId"
                        )
                    // Without an id the details destination renders nothing.
                    if (selectedSupplierId != null) {
                        // Recording the id as selectedViewItem is what lets the toolbar's edit and
                        // delete actions act on this supplier.
                        modelNotifications.updateSelectedViewItem(selectedSupplierId)
                        SupplierDetailsScreen(selectedSupplierId, navController, modelNotifications)
                    }
                }
            }
        }
    }
}
