/*
 * Defines the concierge navigation destinations, each as a singleton holding a fixed route string.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.navigation

/**
 * Each route must stay unique, since navigation finds screens by route; none contains argument
 * placeholders.
 */
sealed class ConciergeScreen(val route: String) {
    object List : ConciergeScreen("concierge_list_screen")
    object Details : ConciergeScreen("concierge_details_screen")
    object History : ConciergeScreen("concierge_history_screen")
    object Create : ConciergeScreen("concierge_create_screen")
    object Edit : ConciergeScreen("concierge_edit_screen")
}
