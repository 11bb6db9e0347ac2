/*
 * Holds the two user notification flags, and both default to false when omitted.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.model

data class PushNotificationsSettings(
    val muteUnlessRostered: Boolean = false,
    val readReceiptsEnabled: Boolean = false
)
