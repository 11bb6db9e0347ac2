/*
 * Draws the notification count as white text, printed as its plain decimal string;
 * BadgedBoxContent places it inside a Material Badge.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class BadgeCountText(private val notificationsBadgeNumber: Int) {
    @Composable
    operator fun invoke() {
        Text(
            notificationsBadgeNumber.toString(),
            color = Color.White,
        )
    }
}
