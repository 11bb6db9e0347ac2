package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composable content for the notifications badge text.
 */
internal fun NotificationsBadgeText(
    notificationsBadgeNumber: Int
): @Composable RowScope.() -> Unit = {
    Text(
        text = notificationsBadgeNumber.toString(),
        color = Color.White
    )
}
