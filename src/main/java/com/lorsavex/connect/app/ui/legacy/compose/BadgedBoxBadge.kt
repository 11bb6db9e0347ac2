package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable

/**
 * Composable content for the badged box badge.
 */
internal fun BadgedBoxBadge(
    button: AlkToolbarButton
): @Composable BoxScope.() -> Unit = {
    Badge(
        content = BadgeText(button = button)
    )
}
