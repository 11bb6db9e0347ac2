/*
 * Holds the content lambda for a navigation destination, which draws SplashUpdateScreen.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.lorsavex.connect.app.v2.features.feature_splash.splash.view.compose.SplashUpdateScreen

/**
 * The NavBackStackEntry argument is ignored, so this destination reads no route arguments.
 */
@Suppress("ktlint")
@JvmField
internal val splashUpdateScreenContent: @Composable() (
        AnimatedContentScope.(NavBackStackEntry) -> Unit
    ) = { _ ->
    SplashUpdateScreen()
}
