/*
 * Renders one UserNotification by passing it to the fragment's swipableNotification, so a list can
 * call this object once per item.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.core.model.UserNotification

class NotificationItemContent(private val fragment: NotificationsFragment) {

    @Composable
    operator fun invoke(it: UserNotification) {
        fragment.swipableNotification(it)
    }
}
