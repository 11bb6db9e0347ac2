/*
 * Holds the notifications loaded so far, the cursor for fetching the next page, and whether more
 * pages remain.
 */
package com.lorsavex.connect.app.v2.views.feature_notifications_tab.model

import androidx.compose.runtime.mutableStateListOf
import com.lorsavex.connect.app.core.model.UserNotification
import java.io.Serializable

data class PaginatedNotifications(
    var notifications: List<UserNotification>? = mutableStateListOf(),
    var cursor: String?,
    var hasMore: Boolean
): Serializable
