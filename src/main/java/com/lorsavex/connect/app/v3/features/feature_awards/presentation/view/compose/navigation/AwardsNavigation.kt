/*
 * Hosts the awards flow: one shared voting view model drives three routes (voting process list,
 * nominee list and nominee edit) inside a scaffold whose top bar follows the current route. Each
 * destination writes its route into currentScreen when it composes. The top bar reads that value
 * to pick its title and to decide whether back leaves the flow or pops the nav stack. The nominee
 * routes show content only while the view model holds a selection. View model side effects appear
 * as timed message boxes on the host activity when it is a MainTabActivity.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.screen.AwardsNomineeEditScreen
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.screen.AwardsNomineesListScreen
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.screen.AwardsVotingProcessesListScreen
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel.AwardsVotingProcessesListViewModel

/**
 * The one model instance is handed to every destination, so a voting process or nominee selected
 * on one screen is what the next screen reads.
 */
@Composable
fun AwardsNavigation(
    onBackNavigation: () -> Unit,
    model: AwardsVotingProcessesListViewModel = hiltViewModel()
) {

    // May be null when the context does not lead to an activity. The initial title then becomes an
    // empty string, and the message boxes below are skipped.
    val currentActivity = LocalContext.current.findActivity()

    val navController = rememberNavController()
    // Starts equal to the NavHost start destination, so back calls onBackNavigation until another
    // destination composes and overwrites this value.
    var currentScreen by remember { mutableStateOf(AwardsScreen.HomeList.route) }
    var toolbarTitle by remember {
        mutableStateOf(currentActivity?.getString(R.string.awards).orEmpty())
    }
    var toolbarIcon by remember { mutableIntStateOf(-1) }

    LorsavexTheme {
        Scaffold(topBar = {
            if (currentScreen != AwardsScreen.HomeList.route) {
                // Reads the current value of the selection directly, with no collection here. If
                // nothing is selected, the title falls back to the generic awards string.
                toolbarTitle = model.selectedVotingProcess.value?.name ?: stringResource(id = R.string.awards)
                toolbarIcon = R.drawable.star
            } else {
                toolbarTitle = stringResource(id = R.string.awards)
                toolbarIcon = -1
            }
            AlkCenterAlignedTopAppBar(
                title = toolbarTitle,
                onBackClick = {
                    if (currentScreen == AwardsScreen.HomeList.route) onBackNavigation() else navController.navigateUp()
                }
            )
        },
            backgroundColor = colorResource(id = R.color.white)
        ) { externalPaddingValues ->
            NavHost(
                navController = navController,
                startDestination = AwardsScreen.HomeList.route,
                modifier = Modifier
                    .padding(externalPaddingValues)
                    .background(
                        color = colorResource(id = R.color.v3_list_background)
                    )
            ) {

                composable(route = AwardsScreen.HomeList.route) {
                    AwardsVotingProcessesListScreen(navController, model)
                    // Set after the screen content, during composition, so the top bar sees the
                    // home route whenever this destination is shown.
                    currentScreen = AwardsScreen.HomeList.route
                }

                composable(route = AwardsScreen.NomineesList.route) {
                    // The nominee list renders only while a voting process is selected. A null
                    // selection leaves this destination blank.
                    model.selectedVotingProcess.collectAsStateWithLifecycle().value?.let { selectedVotingProcess ->
                        AwardsNomineesListScreen(
                            selectedVotingProcessId = selectedVotingProcess.id,
                            sharedViewModel = model
                        ) {
                            // Records the vote in the shared model before leaving, so the list
                            // screen sees the updated state.
                            model.onNomineeVoted()

                            // popUpTo removes the nominee list and everything above the home
                            // entry. launchSingleTop reuses that entry instead of stacking a
                            // second copy, and restoreState brings back its saved state.
                            navController.navigate(AwardsScreen.HomeList.route) {
                                launchSingleTop = true
                                restoreState = true
                                popUpTo(AwardsScreen.HomeList.route)
                            }
                        }
                    }
                    currentScreen = AwardsScreen.NomineesList.route
                }

                composable(route = AwardsScreen.EditNominee.route) {
                    // Assigned before the null check, so the top bar treats this as a non-home
                    // route even when no nominee is selected and nothing renders.
                    currentScreen = AwardsScreen.EditNominee.route
                    model.selectedNominee.collectAsStateWithLifecycle().value?.let { _ ->
                        AwardsNomineeEditScreen(navController, model)
                    }
                }
            }
            // Handles each emitted event once. Only failure and success produce UI, and every
            // other side effect is ignored.
            SingleEventEffect(model.sideEffectFlow) { sideEffect ->
                when (sideEffect) {
                    is SideEffect.OperationFailure -> {
                        (currentActivity as? MainTabActivity)?.let {
                            // Uses a generic error title, with the event's own message as the
                            // detail line.
                            it.showErrorBox(
                                message = it.getString(R.string.error),
                                submessage = sideEffect.message,
                                duration = 1500
                            )
                        }
                    }
                    is SideEffect.OperationSuccess -> {
                        (currentActivity as? MainTabActivity)?.let {
                            // The detail text always reports a submitted vote, whichever operation
                            // produced the success event.
                            it.showSuccessBox(
                                message = it.getString(R.string.success),
                                submessage = it.getString(R.string.your_vote_has_been_submitted),
                                duration = 1500
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
