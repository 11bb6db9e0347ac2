/*
 * Wraps content in a MaterialTheme with the dark or light palette and the app typography. It also
 * publishes the current screen width and height in dp through LocalScreenSizeInfo.
 */
package com.lorsavex.connect.app.ui.legacy.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun LorsavexTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColors
    } else {
        LightColors
    }

    // LocalConfiguration changes on rotation or resize, so reading it here rebuilds ScreenSizeInfo
    // for descendants.
    val configuration = LocalConfiguration.current
    CompositionLocalProvider(
        LocalScreenSizeInfo provides ScreenSizeInfo(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp)
    ) {
        MaterialTheme(
            colors = colors,
            typography = LorsavexTypography,
            content = content
        )
    }
}
