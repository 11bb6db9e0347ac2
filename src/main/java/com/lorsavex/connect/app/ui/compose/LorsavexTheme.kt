/*
 * Wraps content in a MaterialTheme whose colours come from app colour resources, picking a light
 * or dark palette by a flag that defaults to the system dark-mode setting.
 */
package com.lorsavex.connect.app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R

/**
 * The darkTheme default is read from the system each time the caller omits it, so passing a value
 * forces one mode.
 */
@Composable
fun LorsavexTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Both palettes are resolved on every composition; the theme flag only picks one of them
    val lightPalette = lightColors(
        primary = colorResource(id = R.color.v3_lorsavex_blue),
        primaryVariant = colorResource(id = R.color.new_structure_lorsavex_green),
        secondary = colorResource(id = R.color.new_structure_lorsavex_blue_dark),
        background = Color.White,
        surface = colorResource(id = R.color.new_structure_lorsavex_gray),
        onPrimary = colorResource(id = R.color.white),
        onSurface = colorResource(id = R.color.white)
    )
    // Of the colours set here, only background differs from the light palette: black instead of
    // white.
    val darkPalette = darkColors(
        primary = colorResource(id = R.color.v3_lorsavex_blue),
        primaryVariant = colorResource(id = R.color.new_structure_lorsavex_green),
        secondary = colorResource(id = R.color.new_structure_lorsavex_blue_dark),
        background = Color.Black,
        surface = colorResource(id = R.color.new_structure_lorsavex_gray),
        onPrimary = colorResource(id = R.color.white),
        onSurface = colorResource(id = R.color.white)
    )
    // With darkTheme false the background is white; with true it is black.
    val colors = if (!darkTheme) lightPalette else darkPalette

    // Composables inside content read the chosen palette through MaterialTheme.colors.
    MaterialTheme(
        colors = colors,
        content = content
    )

}
