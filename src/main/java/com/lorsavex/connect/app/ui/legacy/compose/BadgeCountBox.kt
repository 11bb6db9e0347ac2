/*
 * Draws a Material badge whose text is the button's badgeCount, converted to a string and shown in
 * white.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class BadgeCountBox(
    private val button: AlkToolbarButton,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Badge {
            // Nothing here hides the badge, so a count of 0 still shows "0".
            Text(button.badgeCount.toString(), color = Color.White)
        }
    }
}
