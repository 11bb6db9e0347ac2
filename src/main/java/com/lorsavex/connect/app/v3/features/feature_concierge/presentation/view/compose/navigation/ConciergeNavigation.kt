/*
 * Hosts the concierge flow (list, details, history, create and edit) in one NavHost inside a
 * themed Scaffold, sharing a single ConciergePackagesViewModel across all destinations. Each
 * destination writes its route into currentScreen while it composes, and the top bar reads that
 * value to pick its actions and back behaviour. The form screens report unsaved edits through
 * isFormPending, so back can be stopped by a confirm dialog. Details and the forms set
 * onPackageUpdated, which the list consumes to force one refresh when it is shown again.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.compose.toolbar.AlkToolbarAction
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.details.ConciergeDetailsScreen
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form.ConciergePackageFormScreen
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.history.ConciergeHistoryScreen
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.list.ConciergeListScreen
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel.ConciergePackagesViewModel

@Composable
fun ConciergeNavigation(
    onBackNavigation: () -> Unit,
    conciergePackagesViewModel: ConciergePackagesViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    // Mirrors the route now on screen; the NavHost back stack is not read, so this stays correct
    // only because every destination assigns it during composition.
    var currentScreen by remember { mutableStateOf(ConciergeScreen.List.route) }
    // Set by the form screen through its callback; only the Edit route consults it, so back from
    // Create prompts whether or not anything was typed.
    var isFormPending by remember { mutableStateOf(false) }
    var showPendingFormDialog by remember { mutableStateOf(false) }
    // Raised by details and form callbacks and cleared by the list destination, so a refresh
    // happens at most once per raised flag.
    var onPackageUpdated by remember { mutableStateOf(false) }
    // Collected at this level so the Edit action and the History route can read the package
    // without collecting again.
    val selectedPackage = conciergePackagesViewModel.selectedConciergePackage.collectAsStateWithLifecycle().value

    LorsavexTheme {
        Scaffold(
            modifier = Modifier.background(colorResource(id = R.color.white)),
            topBar = {
                val title: String
                val actions: List<AlkToolbarAction>?
                val navigationBlock: () -> Unit

                if (currentScreen == ConciergeScreen.Details.route) {
                    // Only the Details route gets toolbar actions; every other route has none and
                    // differs only in its back handling.
                    title = stringResource(R.string.concierge_title)
                    actions = listOf(
                        AlkToolbarAction(
                            title = stringResource(id = R.string.edit),
                            icon = R.drawable.edit_2,
                            onClick = {
                                selectedPackage?.let {
                                    // Set the selectedPackage in ViewModel before starting edit operation
                                    conciergePackagesViewModel.setSelectedConciergePackage(it)
                                    // Edit is reached only while a package is selected; with none,
                                    // the tap does nothing.
                                    navController.navigate(ConciergeScreen.Edit.route)
                                }
                            }
                        ),
                        AlkToolbarAction(
                            title = stringResource(id = R.string.history),
                            icon = R.drawable.time,
                            onClick = {
                                navController.navigate(ConciergeScreen.History.route)
                            }
                        )
                    )
                    // Details never has pending edits, so back leaves it without asking.
                    navigationBlock = { navController.navigateUp() }
                } else {
                    title = stringResource(R.string.concierge_title)
                    actions = null
                    // Worked case: on Edit with isFormPending true, back opens the dialog; on Edit
                    // with it false, back pops to the previous screen; on List, control leaves
                    // this graph through onBackNavigation.
                    navigationBlock = {
                        if (currentScreen == ConciergeScreen.Create.route || (currentScreen == ConciergeScreen.Edit.route && isFormPending)) {
                            // The dialog itself performs the pop, on Exit, so back here only
                            // raises it.
                            showPendingFormDialog = true
                        } else {
                            // Check if we're on the list screen
                            if (currentScreen == ConciergeScreen.List.route) {
                                // Use the callback to handle back navigation
                                onBackNavigation()
                            } else {
                                // For other screens, use navController.navigateUp()
                                navController.navigateUp()
                            }
                        }
                    }
                }

                AlkCenterAlignedTopAppBar(
                    title = title,
                    actions = actions,
                    onBackClick = navigationBlock
                        )
                    },
            content = { innerPadding ->
                if (showPendingFormDialog) {
                    // Exit clears isFormPending. Cancel keeps it, so back from Edit asks again
                    // while the edits remain.
                    AlkAlertDialog(
                        title = stringResource(R.string.concierge_you_sure_exit),
                        subtitle = stringResource(R.string.concierge_form_not_saved),
                        primaryButtonText = stringResource(R.string.concierge_yes_exit),
                        primaryButtonAction = {
                            showPendingFormDialog = false
                            isFormPending = false
                            navController.navigateUp()
                        },
                        secondaryButtonText = stringResource(R.string.concierge_no_cancel),
                        secondaryButtonAction = {
                            showPendingFormDialog = false
                        },
                        setShowDialog = {}
                    )
                }

                NavHost(
                    navController = navController,
                    startDestination = ConciergeScreen.List.route,
                    modifier = Modifier
                        .padding(innerPadding)
                        .background(colorResource(R.color.v3_list_background))
                ) {
                    // Worked case: saving a form sets onPackageUpdated true; returning to List
                    // composes this block, clears the flag and calls forceRefresh once, and later
                    // recompositions skip it because the flag is already false.
                    composable(ConciergeScreen.List.route) {
                        // Refresh the list if a package was updated
                        if (onPackageUpdated) {
                            // Cleared before the refresh call so a recomposition triggered by the
                            // refresh cannot start it again.
                            onPackageUpdated = false
                            conciergePackagesViewModel.forceRefresh()
                        }
                        ConciergeListScreen(navController, conciergePackagesViewModel)
                        // Assigned after the screen is emitted, on every composition of this
                        // route, which keeps the top bar in step when the user pops back here.
                        currentScreen = ConciergeScreen.List.route
                    }
                    composable(ConciergeScreen.Details.route) {
                        // Observe the selected package from the ViewModel
                        val conciergePackage = conciergePackagesViewModel.selectedConciergePackage.collectAsStateWithLifecycle().value
                        // With no selected package or no id, nothing is drawn and currentScreen
                        // keeps its previous route, so the top bar does not switch to the Details
                        // layout.
                        conciergePackage?.id?.let { id ->
                            ConciergeDetailsScreen(id, { onPackageUpdated = true })
                            currentScreen = ConciergeScreen.Details.route
                        }
                    }
                    composable(ConciergeScreen.History.route) {
                        // Reads the package collected at the top, not a fresh collection as
                        // Details does; a null package or id shows an empty page.
                        selectedPackage?.id?.let { id ->
                            ConciergeHistoryScreen(id)
                            currentScreen = ConciergeScreen.History.route
                        }
                    }
                    composable(ConciergeScreen.Create.route) {
                        // Create and Edit receive identical arguments from here, so this
                        // composable passes nothing that tells them apart; only the back handling
                        // in the top bar treats them differently.
                        ConciergePackageFormScreen(
                            navController,
                            { isFormPending = it },
                            { showPendingFormDialog = it },
                            { onPackageUpdated = true },
                            conciergePackagesViewModel
                        )
                        currentScreen = ConciergeScreen.Create.route
                    }
                    // Shares the form callbacks with Create, so isFormPending and onPackageUpdated
                    // are written the same way from either route.
                    composable(ConciergeScreen.Edit.route) {
                        ConciergePackageFormScreen(
                            navController,
                            { isFormPending = it },
                            { showPendingFormDialog = it },
                            { onPackageUpdated = true },
                            conciergePackagesViewModel
                        )
                        // Setting Edit here is what lets the back handler check isFormPending
                        // instead of always prompting as it does for Create.
                        currentScreen = ConciergeScreen.Edit.route
                    }
                }
            }
                )
            }
}
