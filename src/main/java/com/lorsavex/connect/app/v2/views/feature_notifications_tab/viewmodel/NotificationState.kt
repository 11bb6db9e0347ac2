/*
 * Snapshot of the notifications screen: a loading flag, the accumulated page of items, and a flag
 * flipped to force re-emission.
 */
package com.lorsavex.connect.app.v2.views.feature_notifications_tab.viewmodel

import com.lorsavex.connect.app.v2.views.feature_notifications_tab.model.PaginatedNotifications

data class NotificationState(
    var isLoading: Boolean = false,
    var paginatedNotifications: PaginatedNotifications = PaginatedNotifications(
        notifications = emptyList(),
        cursor = null,
        hasMore = false
    ),
    var screenRefresh: Boolean = false
)
