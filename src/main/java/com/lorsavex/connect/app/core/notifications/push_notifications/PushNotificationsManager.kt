/*
 * Updates a conversation notification that is already shown so that it includes a reply the user
 * typed. addReply finds the notification by id through findActiveNotification and copies its
 * messaging style into a new platform MessagingStyle. It then appends the reply and reposts under
 * the same id, so the system replaces the old notification. notificationManager is also used by
 * the channel setup extension.
 */
package com.lorsavex.connect.app.core.notifications.push_notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession

class PushNotificationsManager(
    context: Context,
) {

    /**
     * Construction fails with IllegalStateException when the system returns no
     * NotificationManager.
     */
    val notificationManager: NotificationManager =
        ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?: throw IllegalStateException()

    @RequiresApi(Build.VERSION_CODES.N)
    fun addReply(context: Context, message: CharSequence, notificationId: Int) {

        // With no active notification for this id there is nothing to update, so the reply is
        // dropped.
        val notification = findActiveNotification(context, notificationId) ?: return

        // This is null when the notification has no messaging style; the conversation title and
        // earlier messages are then left out, and only the reply is shown.
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)

        val builder = Notification.Builder.recoverBuilder(context, notification)
        // The user is named by their profile first name, or by the localized "you" string when
        // there is no profile or first name.
        val newStyle = Notification.MessagingStyle(UserSession.currentUser.profile?.firstName ?: context.resources.getString(R.string.you))

        newStyle.conversationTitle = style?.conversationTitle

        style?.messages?.forEach {
            newStyle.addMessage(Notification.MessagingStyle.Message(it.text, it.timestamp, it.sender))
        }

        newStyle.addMessage(
            Notification.MessagingStyle.Message(message, System.currentTimeMillis(), UserSession.currentUser.profile?.firstName ?: context.resources.getString(R.string.you))
        )

        builder.style = newStyle

        // Checking POST_NOTIFICATIONS permission
        if (ContextCompat.checkSelfPermission(LorsavexApplication.getContext(), android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

            return
        }
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }

    /**
     * Searches only the notifications this app is currently showing. The first one with a matching
     * id is returned, and the tag is not checked.
     */
    fun findActiveNotification(context: Context, notificationId: Int): Notification? {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return manager.activeNotifications
            .firstOrNull { it.id == notificationId }
            ?.notification
    }
}
