/*
 * Lists the two housekeeping navigation destinations, each object holding its route string.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.navigation

/**
 * Being sealed lets a when over these screens cover every case without an else branch.
 */
sealed class HousekeepingScreens(val route: String) {
    object HousekeepingMainScreen : HousekeepingScreens("housekeeping_main_screen")
    object HousekeepingDetailsScreen : HousekeepingScreens("housekeeping_details_screen")
}
