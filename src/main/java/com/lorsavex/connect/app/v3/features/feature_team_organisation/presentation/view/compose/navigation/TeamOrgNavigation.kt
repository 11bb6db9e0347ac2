/*
 * Builds the team organisation flow: a themed scaffold with a centered top bar and a NavHost that
 * switches between the member list and a member's details. The single nav controller is given to
 * the list screen, which navigates onward. The details destination reads the chosen user from the
 * list entry's saved state under the key "teamUserModel", so both screens must agree on that key.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.details.TeamOrgDetailsScreen
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list.TeamOrgMainScreen

@Composable
fun TeamOrgNavigation(onBackNavigation: () -> Unit) {
    // rememberNavController keeps one controller across recompositions, so the back stack is not
    // reset when this function redraws.
    val navController = rememberNavController()

    LorsavexTheme {
        Scaffold(
            topBar = {
                LorsavexTheme {
                    // The back button calls onBackNavigation directly instead of popping the
                    // NavHost stack, so it leaves the flow even from the details screen.
                    AlkCenterAlignedTopAppBar(
                        title = stringResource(R.string.team_org_toolbar_title),
                        onBackClick = onBackNavigation,
                    )
                }
            },
            backgroundColor = colorResource(R.color.white),
            content = { padding ->
                NavHost(
                    navController,
                    startDestination = TeamOrgScreens.TeamOrgMainScreen.route,
                    modifier = Modifier.padding(padding),
                ) {
                    composable(TeamOrgScreens.TeamOrgMainScreen.route) {
                        TeamOrgMainScreen(navController)
                    }
                    composable(TeamOrgScreens.TeamOrgDetailsScreen.route) {
                        // The selected user is handed over by the list screen through its saved state
                        val teamUserModel = navController.previousBackStackEntry
                            ?.savedStateHandle?.get<TeamOrgUserModel>("teamUserModel")
                        // teamUserModel is null when there is no previous entry or nothing was
                        // stored under the key, and it is passed on unchanged.
                        TeamOrgDetailsScreen(teamUserModel)
                    }
                }
            },
        )
    }
}
