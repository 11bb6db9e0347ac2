/*
 * Defines the navigation routes of the visitors feature as a sealed set of screen objects.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.navigation

private const val VISITORS_MAIN_ROUTE = "visitors_main_screen"
private const val VISITORS_CREATE_ROUTE = "visitors_create_screen"
private const val VISITOR_DETAILS_ROUTE = "visitor_details_screen"

/**
 * Each object carries one private route string, so callers reach routes only through these
 * objects.
 */
sealed class VisitorsScreens(val route: String) {
    object VisitorsListScreen : VisitorsScreens(VISITORS_MAIN_ROUTE)
    object VisitorsCreateScreen : VisitorsScreens(VISITORS_CREATE_ROUTE)
    object VisitorDetailsScreen : VisitorsScreens(VISITOR_DETAILS_ROUTE)
}
