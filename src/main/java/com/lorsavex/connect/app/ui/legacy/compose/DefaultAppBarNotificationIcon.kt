/*
 * Renders the app bar's notification icon, reading the shared application state on each
 * composition and choosing a pending-notification image when the badge count is nonzero, otherwise
 * a plain notification icon tinted blue.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState

private class DefaultAppBarNotificationIcon(
    private val sharedStateDelegate: State<SharedState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val sharedState by sharedStateDelegate
        // Any nonzero count, negative included, picks the pending image; only exactly 0 shows the
        // tinted icon.
        if (sharedState.notificationsBadgeCount != 0) {
            Image(
                painter = painterResource(id = R.drawable.v3_notification_pending),
                contentDescription = "Notifications"
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.notification),
                contentDescription = "Notifications",
                tint = colorResource(id = R.color.v3_lorsavex_blue)
            )
        }
    }
}
