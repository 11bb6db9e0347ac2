/*
 * Activity that shows the push notification settings by setting MyComposeApp as its Compose
 * content.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.legacy

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class PushNotificationsSettingsLegacyActivity : Hilt_PushNotificationsSettingsLegacyActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MyComposeApp casts its context to AppCompatActivity, so it relies on running inside this
        // activity.
        setContent { MyComposeApp() }
    }
}
