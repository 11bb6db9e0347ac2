package com.lorsavex.connect.app.ui.legacy.compose.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The width and height of the screen a composition draws on. */
data class ScreenSizeInfo(val widthDp: Dp, val heightDp: Dp) {
    /** Tablets and wide screens: 600dp wide or more. */
    val isLarge: Boolean get() = widthDp >= 600.dp
}

/**
 * The screen size for the bars that adapt to it. A composition with no provider reads a phone
 * size; LorsavexTheme provides the real one.
 */
val LocalScreenSizeInfo = compositionLocalOf { ScreenSizeInfo(360.dp, 640.dp) }
