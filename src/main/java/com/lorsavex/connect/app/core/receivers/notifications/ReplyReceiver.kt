/*
 * Takes the text typed into a notification's inline reply and passes it to the push notifications
 * manager's addReply, together with the id of that notification.
 */
package com.lorsavex.connect.app.core.receivers.notifications

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi

import com.lorsavex.connect.app.core.notifications.push_notifications.PushNotificationsManager

class ReplyReceiver : BroadcastReceiver() {

    companion object {
        const val KEY_TEXT_REPLY = "reply"
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onReceive(context: Context, intent: Intent) {

        val remoteInput = RemoteInput.getResultsFromIntent(intent) ?: return

        val replyChar = remoteInput.getCharSequence(KEY_TEXT_REPLY)

        val reply = replyChar?.toString()
        // The notification id is read from the last path segment of the intent's data URI, so a
        // URI ending in "/7" gives 7. If there is no data URI, the reply is dropped.
        val notificationId = intent.data?.lastPathSegment?.toLong() ?: return


        // Only positive ids and non-blank replies are forwarded. The Long id is narrowed to an Int
        // for addReply.
        if (notificationId > 0 && !reply.isNullOrBlank()) {

            val notificationManager = PushNotificationsManager(context)

            notificationManager.addReply(context,reply, notificationId.toInt())

        }
    }

}
