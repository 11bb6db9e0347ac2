package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composable content for the button icon.
 */
internal fun ButtonIcon(
    button: AlkToolbarButton
): @Composable BoxScope.() -> Unit = {
    Icon(
        imageVector = button.icon,
        contentDescription = null,
        modifier = button.modifier,
        tint = Color.White
    )
}
