/*
 * Hosts the splash flow as a Compose navigation graph that opens on the splash screen and hands
 * off to an Activity when one of the router routes is reached. Each router route rewrites the
 * shared intent in appLaunchState by setting its target class and adding extras or flags, then
 * calls startFlow to finish the current activity and start that intent. The splash screen gets the
 * same nav controller as the graph. The update screen's content comes from
 * splashUpdateScreenContent.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.compose.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.DynamicFormsActivity
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.LoginVerificationActivity
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.presentation.view.TermsActivity
import com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.TutorialActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.compose.SplashScreen
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.AppLaunchMode

/**
 * isConnected and isNfcAvailable are only passed through to SplashScreen, and they default to
 * connected and no NFC.
 */
@Composable
fun SplashNavigation(
    appLaunchState: AppLaunchMode,
    isConnected: Boolean = true,
    isNfcAvailable: Boolean = false,
) {
    val navController = rememberNavController()
    val context = LocalContext.current

    LorsavexTheme {
        NavHost(
            navController = navController,
            startDestination = SplashScreens.SplashScreen.route
        ) {
            composable(SplashScreens.SplashScreen.route) {
                SplashScreen(
                    appLaunchState = appLaunchState,
                    navController = navController,
                    isConnected = isConnected,
                    isNfcAvailable = isNfcAvailable
                )
            }
            composable(SplashScreens.SplashUpdateScreen.route, content = splashUpdateScreenContent)
            composable(SplashScreens.SplashRouterMainTabActivity.route) {
                // Only this route adds NEW_TASK and CLEAR_TASK, so MainTabActivity starts as the
                // root of a fresh task and Back cannot return to earlier screens.
                appLaunchState.launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                appLaunchState.launchIntent?.putExtra("showTutorial", true)
                // setClass replaces only the intent's target component. The action, data and
                // extras already on the launch intent are carried over to the new activity.
                appLaunchState.launchIntent?.setClass(context, MainTabActivity::class.java)
                startFlow(appLaunchState, context)
            }
            composable(SplashScreens.SplashRouterLoginVerification.route) {
                appLaunchState.launchIntent?.setClass(context, LoginVerificationActivity::class.java)
                startFlow(appLaunchState, context)
            }
            composable(SplashScreens.SplashRouterTermsActivity.route) {
                appLaunchState.launchIntent?.setClass(context, TermsActivity::class.java)
                appLaunchState.launchIntent?.putExtra("showTutorial", true)
                startFlow(appLaunchState, context)
            }
            composable(SplashScreens.SplashRouterDynamicFormsActivity.route) {
                appLaunchState.launchIntent?.setClass(context, DynamicFormsActivity::class.java)
                appLaunchState.launchIntent?.putExtra("multiple", true)
                appLaunchState.launchIntent?.putExtra("dyn_where", "dyn_start")
                startFlow(appLaunchState, context)
            }
            composable(SplashScreens.SplashRouterTutorialActivity.route) {
                appLaunchState.launchIntent?.setClass(context, TutorialActivity::class.java)
                startFlow(appLaunchState, context)
            }
        }
    }
}

@Composable
fun startFlow(
    appLaunchState: AppLaunchMode,
    context: Context
) {
    // Keying on Unit runs the block once while this destination stays composed, so recompositions
    // do not start the activity again.
    LaunchedEffect(Unit) {
        (context.findActivity())?.finish()
        context.startActivity(appLaunchState.launchIntent)
    }
}
