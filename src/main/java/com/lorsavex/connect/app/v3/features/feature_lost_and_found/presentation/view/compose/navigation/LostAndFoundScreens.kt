/*
 * Lists the lost-and-found screens as singleton objects, each holding its own distinct route
 * string.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.navigation

/**
 * Because the class is sealed, a when over these screens can be exhaustive without an else branch.
 */
sealed class LostAndFoundScreens(val route: String) {

    object LostAndFoundMainScreen :
        LostAndFoundScreens(route = "lost_and_found_main_screen")

    object LostAndFoundDetailScreen :
        LostAndFoundScreens(route = "lost_and_found_detail_screen")

    object LostAndFoundCreateScreen :
        LostAndFoundScreens(route = "lost_and_found_create_screen")

}
