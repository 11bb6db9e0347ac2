/*
 * Asks the server, through a GraphQL mutation, for the chat room with a given user, then selects
 * it, adds it to shared state and opens its message list in the main content area. Every failure
 * path, including a response with errors, a missing or empty room id and any exception, ends by
 * hiding the main-tab spinner, and cancellation is still passed on.
 */
package com.lorsavex.connect.app.core.application

import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.comms.ChatRoom
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsRoomForUserMutation
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.ChatMessageList
import com.apollographql.apollo.coroutines.await
import android.util.Log
import java.util.concurrent.CancellationException

internal suspend fun SharedViewModel.openRoomForUser(userId: String, fragmentManager: FragmentManager) {
    try {
        val response = LocalApolloClient.getApolloClient().mutate(LorsavexAppMyLorsavexCommsRoomForUserMutation(userId)).await()
        val room = response.data?.myalkimii()?.comms()?.roomForUser()?.room()

        if (!response.hasErrors() && room != null) {
            val roomId = room.id()

            if (roomId.isNotEmpty()) {
                updateSelectedRoom(roomId)

                val objChatRoom = ChatRoom()
                objChatRoom.node = converToCustomRoomObjClass(room)
                addRoom(objChatRoom)

                // Navigation uses the id from the converted node, not roomId, so an empty
                // converted id falls to the hide branch even after the room was selected and
                // added.
                val finalRoomId = objChatRoom.node?.id
                when {
                    !finalRoomId.isNullOrEmpty() -> {
                        val chatFragment = ChatMessageList.newInstance(finalRoomId)
                        fragmentManager.beginTransaction().apply {
                            replace(R.id.main_content, chatFragment, "ChatMessageList")
                            addToBackStack(null)
                            commit()
                        }
                    }
                    else -> {
                        // The spinner is told to hide here, on an exception, and when the room
                        // cannot be opened. Successful opens send no hide event.
                        sendHideMainTabSpinnerEvent()
                    }
                }
            } else {
                sendHideMainTabSpinnerEvent()
            }
        } else {
            sendHideMainTabSpinnerEvent()
        }
    } catch (e: Exception) {
        sendHideMainTabSpinnerEvent()
        // The hide event is sent before rethrowing, so unlike fetchRoom a cancelled call still
        // hides the spinner.
        if (e is CancellationException) throw e
        Log.e("SharedViewModel", "Opening room for user failed", e)
    }
}
