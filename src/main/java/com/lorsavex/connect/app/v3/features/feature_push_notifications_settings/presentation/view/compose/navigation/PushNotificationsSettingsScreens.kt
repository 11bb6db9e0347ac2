/*
 * Defines the push notification settings screens, each holding the route string that navigation
 * uses to reach it.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.compose.navigation

sealed class PushNotificationsSettingsScreens(val route: String) {
    object PushNotificationsSettingsMainScreen : PushNotificationsSettingsScreens("push_notifications_settings_main_screen")
}
