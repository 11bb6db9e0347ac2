/*
 * Lists the splash flow's navigation destinations as singleton objects, each with a fixed route
 * string.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.compose.navigation

/**
 * Because the class is sealed, a when over SplashScreens can be exhaustive. Each destination is
 * looked up by its route string, so every route should stay distinct.
 */
sealed class SplashScreens(val route: String) {
    object SplashScreen : SplashScreens("splash_main_screen")

    object SplashUpdateScreen : SplashScreens("splash_update_app_screen")

    object SplashRouterMainTabActivity : SplashScreens(
        "splash_router_main_tab_activity"
    )

    object SplashRouterLoginVerification : SplashScreens(
        "splash_router_login_verification_activity"
    )

    object SplashRouterTermsActivity : SplashScreens(
        "splash_router_terms_activity"
    )

    object SplashRouterTutorialActivity : SplashScreens(
        "splash_router_tutorial_activity"
    )

    object SplashRouterDynamicFormsActivity : SplashScreens(
        "splash_router_dynamic_forms_activity"
    )
}
