/*
 * Receives push messages and token updates from Firebase Cloud Messaging. onCreate registers the
 * app's notification channels on Android O and up, so they exist before onMessageReceived posts to
 * one of them. Each message that has a notification payload becomes a local notification with its
 * title and body, posted to the channel the message names or to the general channel. Each new
 * token is saved to shared preferences under "gcm_pref_token".
 */
package com.lorsavex.connect.app.core.notifications.push_notifications.service

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.notifications.push_notifications.CHANNEL_GENERAL
import com.lorsavex.connect.app.core.notifications.push_notifications.PushNotificationsManager
import com.lorsavex.connect.app.core.notifications.push_notifications.createNotificationChannels
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The FCMMessagingService handles incoming FCM messages and new FCM tokens.
 * */
class FCMMessagingService : FirebaseMessagingService() {
    var sp: SharedPreferences? = null

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pm = PushNotificationsManager(LorsavexApplication.getContext())

            pm.createNotificationChannels()
        }
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Get the message info
        val message = remoteMessage.notification

        // Data-only messages carry no notification payload and produce nothing here.
        message?.let {

            // Channel Id, the general channel when none is given
            var channelId = message.channelId

            if (channelId == null)
                channelId = CHANNEL_GENERAL

            val notification = NotificationCompat.Builder(LorsavexApplication.getContext(), channelId)
                .setContentTitle(message.title)
                .setContentText(message.body)
                .setSmallIcon(R.drawable.lorsavex_blue_logo)
                .setAutoCancel(true)
                .build()
            // Shown only where the user allows notifications (always below Android 13).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            ) {
                // The id is the hash of the message id. Two messages with equal ids, or two
                // without an id, therefore share one notification slot, and the later one replaces
                // the earlier.
                NotificationManagerCompat.from(this).notify((remoteMessage.messageId ?: "").hashCode(), notification)
            }
        }
    }


    /**
     * The token is only stored locally here. sp is assigned when a token arrives and is otherwise
     * left null.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)

        // Initialize the SharedPreferences
        sp = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
        sp?.edit()?.putString("gcm_pref_token", s)?.apply()
    }
}
