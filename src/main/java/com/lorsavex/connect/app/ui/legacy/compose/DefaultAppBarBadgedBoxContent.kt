/*
 * Draws a notifications bell icon inside a BadgedBox and shows the count in a badge only when it
 * is non-zero. The count is fixed when the instance is built, and the UI is drawn by invoking the
 * instance from a composable.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.util.Log
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable

internal class DefaultAppBarBadgedBoxContent(
    private val notificationsBadgeNumber: Int,
) {

    @Composable
    operator fun invoke() {
        Log.e("", notificationsBadgeNumber.toString())
        BadgedBox(
            badge = {
                if (notificationsBadgeNumber != 0) {
                    // Zero leaves the badge slot empty. Any other value, negatives included, is
                    // shown as plain text, so 5 shows "5".
                    Badge {
                        Text(text = notificationsBadgeNumber.toString())
                    }
                }
            },
            content = {
                Icon(
                    imageVector = Icons.Filled.Notifications,
                    contentDescription = null,
                )
            },
        )
    }
}
