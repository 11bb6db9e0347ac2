/*
 * Embeds a fragment inside Compose. MyComposeApp lays out a full-size column holding only
 * MyFragmentContainer. That composable creates a FragmentContainerView through AndroidView and
 * places a PushNotificationsSettingsLegacyFragment in it, using the host activity's support
 * fragment manager. The view id is set before the transaction is built, because the transaction
 * targets the container by that id.
 */
@file:JvmName("PushNotificationsSettingsLegacyActivityKt")

package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.legacy

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView

@Composable
fun MyComposeApp() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyFragmentContainer()
    }
}

@Composable
fun MyFragmentContainer() {
    // The composition must run inside an AppCompatActivity, or this cast throws.
    val context = LocalContext.current as AppCompatActivity
    val fragmentManager = context.supportFragmentManager
    // The id is saved across recreation, so the container keeps the same id.
    val containerId = rememberSaveable { View.generateViewId() }
    AndroidView(
        factory = { ctx ->
            FragmentContainerView(ctx).apply {
                id = containerId
                // This runs each time the factory creates the view and replaces any fragment
                // already in the container.
                fragmentManager.beginTransaction()
                    .replace(id, PushNotificationsSettingsLegacyFragment())
                    .commit()
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    )
}
