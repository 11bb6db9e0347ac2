package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composable content for the badge text.
 */
internal fun BadgeText(
    button: AlkToolbarButton
): @Composable RowScope.() -> Unit = {
    Text(
        text = button.badgeCount.toString(),
        color = Color.White
    )
}
