/*
 * Checks push notifications and the receivers behind their actions. FCMMessagingService is built
 * and fed a RemoteMessage with and without the POST_NOTIFICATIONS permission. The reply, reaction
 * and chat receivers are called directly with the intents their notification actions would send.
 * Results are read from Robolectric's shadow NotificationManager, the chat data manager's selected
 * room, and the fragment the main tabs show after following the started activity.
 */
package com.lorsavex.connect.app.realtime

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.notifications.push_notifications.CHANNEL_GENERAL
import com.lorsavex.connect.app.core.notifications.push_notifications.service.FCMMessagingService
import com.lorsavex.connect.app.core.receivers.notifications.ChatBroadcastReceiver
import com.lorsavex.connect.app.core.receivers.notifications.ReactionReceiver
import com.lorsavex.connect.app.core.receivers.notifications.ReplyReceiver
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_chat.domain.ChatDataManager
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push notifications: FCM's message shown, and what the notification's actions broadcast (reply, react, open room). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotificationJobsTest {
    /**
     * Created when the test instance is created, so both belong to the application of the test
     * being run.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(NotificationManager::class.java)

    @Test
    fun pushMessageIsShownOnlyWhereNotificationsAreAllowed() {
        // Creating the service is enough to register CHANNEL_GENERAL, as the next assertion shows.
        val service = Robolectric.buildService(FCMMessagingService::class.java).create().get()
        assertTrue(manager.notificationChannels.any { it.id == CHANNEL_GENERAL })
        // Bundle keys as FCM hands over a notification message: a message id plus title and body.
        val push = RemoteMessage(Bundle().apply {
            putString("google.message_id", "rt-m1"); putString("gcm.n.e", "1")
            putString("gcm.n.title", "Shift swap"); putString("gcm.n.body", "Ben accepted your swap")
        })
        service.onMessageReceived(push)
        // Without POST_NOTIFICATIONS granted, the message is dropped rather than posted.
        assertEquals(0, shadowOf(manager).allNotifications.size)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The same message after the grant; single() below also proves the first attempt left
        // nothing behind.
        service.onMessageReceived(push)
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Shift swap", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ben accepted your swap", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(CHANNEL_GENERAL, shown.channelId)
    }

    @Test
    fun replyFromAChatNotificationIsAddedToIt() {
        LoggedIn.prefs()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val ben = Person.Builder().setName("Ben").build()
        manager.notify(42, NotificationCompat.Builder(app, CHANNEL_GENERAL).setSmallIcon(R.drawable.lorsavex_blue_logo)
            .setStyle(NotificationCompat.MessagingStyle(ben).setConversationTitle("Front Office")
                .addMessage("Can you cover room 204?", 1000L, ben)).build())
        // The data URI ends in 42, the id of the notification posted above, and the assertions
        // read notification 42 back.
        val reply = Intent().setData(Uri.parse("lorsavex://notification/42"))
        // Puts the typed text into the intent under KEY_TEXT_REPLY, as the system does for an
        // inline reply.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(ReplyReceiver.KEY_TEXT_REPLY).build()), reply,
            Bundle().apply { putCharSequence(ReplyReceiver.KEY_TEXT_REPLY, "On my way") })
        ReplyReceiver().onReceive(app, reply)
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shadowOf(manager).getNotification(42))!!
        // The reply is appended after the original message, with the original kept and the order
        // preserved.
        assertEquals(listOf("Can you cover room 204?", "On my way"), style.messages.map { it.text.toString() })
        // The conversation title survives the rebuild of the notification.
        assertEquals("Front Office", style.conversationTitle.toString())
    }

    @Test
    fun reactionFromANewsNotificationClearsIt() {
        LoggedIn.prefs()
        manager.notify(5, NotificationCompat.Builder(app, CHANNEL_GENERAL).setSmallIcon(R.drawable.lorsavex_blue_logo)
            .setContentTitle("Fire drill on Thursday").build())
        // The "id" extra is the string form of notification 5; afterwards no notification is left.
        ReactionReceiver().onReceive(app, Intent().putExtra("id", "5").putExtra("type", "like"))
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun chatNotificationOpensItsRoomOnTheMainTabs() {
        LoggedIn.prefs()
        // The receiver must set the selected room before it starts the activity that opens it.
        ChatBroadcastReceiver().onReceive(app, Intent().putExtra("id", "r1").putExtra("name", "Front Office")
            .putExtra("kind", "message_list").putExtra("kind_id", "r1"))
        assertEquals("r1", ChatDataManager.getChatDataManager().selectedRoom.id)
        // The activity the receiver started is only recorded, so it is built from that intent and
        // followed for up to 5 seconds.
        val open = shadowOf(app).nextStartedActivity
        val tabs = AppStart.follow(Robolectric.buildActivity(MainTabActivity::class.java, open).setup().get(), seconds = 5) as FragmentActivity
        LoggedIn.settle(3000)
        // The main content ends up holding the fragment tagged "ChatMessageList".
        assertEquals("ChatMessageList", tabs.supportFragmentManager.findFragmentById(R.id.main_content)?.tag)
    }
}
