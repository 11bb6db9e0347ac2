/*
 * Draws a Badge containing BadgeCountText for any nonzero count, such as 3 or -1; a count of zero
 * draws nothing at all.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.Badge
import androidx.compose.runtime.Composable

internal class BadgedBoxContent(private val notificationsBadgeNumber: Int) {
    @Composable
    operator fun invoke() {
        val it = notificationsBadgeNumber
        if (it != 0) {
            Badge {
                BadgeCountText(notificationsBadgeNumber)()
            }
        }
    }
}
