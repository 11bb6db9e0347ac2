/*
 * Composable that draws a 30 dp blue icon for a swipeable notification row. It picks the drawable
 * and the content description from whether the notification has been seen.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.UserNotification

internal class SwipableNotificationIcon(
    private val notification: UserNotification,
) {

    @Composable
    fun Content() {
        // A non-null seenAt picks the sms_notification drawable with the description "unmute". A
        // null seenAt falls through to the sms drawable with "mute".
        if (notification.seenAt != null) {
            Icon(
                painter = painterResource(id = R.drawable.sms_notification),
                contentDescription = "unmute",
                modifier = Modifier.size(30.dp),
                tint = colorResource(R.color.v3_lorsavex_blue),
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.sms),
                contentDescription = "mute",
                modifier = Modifier.size(30.dp),
                tint = colorResource(R.color.v3_lorsavex_blue),
            )
        }
    }
}
