/*
 * Carries one push notification's content: a required type, title and description, plus nullable
 * icon, kind, kind_id, extra_data and url.
 */
package com.lorsavex.connect.app.core.notifications.push_notifications

data class PushNotificationData (
    val type: PushNotificationType,
    val title: String,
    val description: String,
    val icon: String?,
    val kind: String?,
    val kind_id: String?,
    val extra_data: String?,
    val url: String?
)
