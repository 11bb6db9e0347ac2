/*
 * Holds the route strings that TeamOrgNavigation registers for its two destinations.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.navigation

sealed class TeamOrgScreens(val route: String) {
    object TeamOrgMainScreen : TeamOrgScreens("team_org_main_screen")
    object TeamOrgDetailsScreen : TeamOrgScreens("team_org_details_screen")
}
