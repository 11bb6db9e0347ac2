/*
 * Lists the five categories that PushNotificationData.type can hold.
 */
package com.lorsavex.connect.app.core.notifications.push_notifications

enum class PushNotificationType {
    CHAT,
    NEWS,
    FORMS,
    GENERAL,
    OTP,
}
