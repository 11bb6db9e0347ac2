/*
 * Lists the awards flow's navigation destinations as singletons, each holding the route string
 * used to navigate.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.navigation

sealed class AwardsScreen(val route: String) {
    object HomeList: AwardsScreen("awards_list_screen")
    object NomineesList: AwardsScreen("awards_nominees_list_screen")
    object EditNominee: AwardsScreen("awards_edit_nominee_screen")
}
