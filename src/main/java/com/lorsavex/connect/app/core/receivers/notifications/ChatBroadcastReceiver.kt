/*
 * Opens a chat room in response to a broadcast. It builds a room node from the intent's extras,
 * stores it as the selected room in the shared chat data manager, then launches the main tab
 * activity with those same extras. The room is selected before the activity is started.
 */
package com.lorsavex.connect.app.core.receivers.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.lorsavex.connect.app.core.model.comms.ChatRoomNode
import com.lorsavex.connect.app.v2.features.feature_chat.domain.ChatDataManager
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

class ChatBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val roomId = intent.getStringExtra("id")
        // Without an "id" extra nothing happens: no room is selected and no activity starts. A
        // missing "name" becomes an empty string, while kind and avatar stay null.
        roomId?.let {
            val nodeModel = ChatRoomNode(
                id = it,
                name = intent.getStringExtra("name") ?: "",
                kind = intent.getStringExtra("kind"),
                avatar = intent.getStringExtra("avatar")
            )
            ChatDataManager.getChatDataManager().setSelectedRoom(nodeModel)
            // The main tabs open the room from a notification intent carrying the same extras.
            // Starting an activity from a receiver's non-Activity context needs NEW_TASK.
            val open = Intent(context, MainTabActivity::class.java)
                .setAction("LORSAVEX_NOTIFICATION")
                .putExtras(intent)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(open)
        }
    }
}
