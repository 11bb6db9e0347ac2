/*
 * Names which of the two push settings a user toggle flips.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.viewmodel

enum class PushNotificationSettingUpdated {
    ROSTERED,
    READ_RECEIPTS
}
