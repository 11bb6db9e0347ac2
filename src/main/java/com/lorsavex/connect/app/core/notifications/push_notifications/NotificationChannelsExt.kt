/*
 * Registers this app's notification channel groups and channels with the system, as an extension
 * on PushNotificationsManager that uses its notificationManager. The four groups are created first
 * and the four high-importance channels after them, each channel placed in the group of the same
 * topic, so the settings screen lists one channel under each group. FCMMessagingService posts to
 * CHANNEL_GENERAL when a message names no channel.
 */
package com.lorsavex.connect.app.core.notifications.push_notifications

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R

/**
 * Group ids. Each channel's group field below must equal one of these, which is why the groups are
 * registered before the channels.
 */
const val group_general = "group_general"
const val group_chat = "group_chat"
const val group_news = "group_news"
const val group_forms = "group_forms"

/**
 * Channel ids that notifications are posted to. Renaming one registers a new channel; the old one
 * stays on devices that already created it, along with the user's settings for it.
 */
const val CHANNEL_GENERAL = "general"
const val CHANNEL_CHAT = "chat"
const val CHANNEL_NEWS = "news"
const val CHANNEL_FORMS = "forms"

/**
 * This function creates the groups of channels and the channels that belong to them,
 * as shown in the notifications settings of the device.
 * */
@RequiresApi(Build.VERSION_CODES.O)
fun PushNotificationsManager.createNotificationChannels() {
    // Create the group of channels
    notificationManager.createNotificationChannelGroups(
        listOf(
            NotificationChannelGroup(
                group_general,
                LorsavexApplication.getContext().getString(R.string.general_notification_channel)
            ),
            NotificationChannelGroup(
                group_chat,
                LorsavexApplication.getContext().getString(R.string.chat_notification_channel)
            ),
            NotificationChannelGroup(
                group_news,
                LorsavexApplication.getContext().getString(R.string.news_notification_channel)
            ),
            NotificationChannelGroup(
                group_forms,
                LorsavexApplication.getContext().getString(R.string.forms_notification_channel)
            )
        )
    )


    // Generate the corresponding channels
    notificationManager.createNotificationChannels(
        listOf(
            NotificationChannel(
                CHANNEL_GENERAL, LorsavexApplication.getContext().getString(R.string.general_notification_channel),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                // This group id already exists because of the earlier call. Running this function
                // again with the same ids updates the stored names and does not add duplicate
                // channels.
                group = group_general
                name =
                    LorsavexApplication.getContext().getString(R.string.general_notification_channel)
                // Lets the launcher show a badge for notifications posted to this channel.
                setShowBadge(true)
            },


            NotificationChannel(
                CHANNEL_CHAT, LorsavexApplication.getContext().getString(R.string.chat_notification_channel),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                group = group_chat
                name = LorsavexApplication.getContext().getString(R.string.chat_notification_channel)
                setShowBadge(true)
            },


            NotificationChannel(
                CHANNEL_FORMS, LorsavexApplication.getContext().getString(R.string.news_notification_channel),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                group = group_forms
                // The name set here replaces the one passed to the constructor, so this channel is
                // labelled with the forms string.
                name = LorsavexApplication.getContext().getString(R.string.forms_notification_channel)
                setShowBadge(true)
            },


            NotificationChannel(
                CHANNEL_NEWS, LorsavexApplication.getContext().getString(R.string.news_notification_channel),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                group = group_news
                name = LorsavexApplication.getContext().getString(R.string.news_notification_channel)
                setShowBadge(true)
            }
        )
    )
}
