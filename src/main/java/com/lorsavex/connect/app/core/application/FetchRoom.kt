/*
 * Loads one chat room by id with a GraphQL query. On success it records the current user and the
 * selected room, adds the converted room to shared state and opens the room's message list in the
 * main content area. A response with errors does nothing further, and other exceptions are logged.
 */
package com.lorsavex.connect.app.core.application

import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.comms.ChatRoom
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsGetRoomQuery
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.ChatMessageList
import com.apollographql.apollo.coroutines.await
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun SharedViewModel.fetchRoom(roomId: String, fragmentManager: FragmentManager) {
    try {
        val response = LocalApolloClient.getApolloClient().query(LorsavexAppMyLorsavexCommsGetRoomQuery(roomId)).await()
        if (!response.hasErrors()) {
            // The user is set on the app-wide sharedViewModel rather than on this receiver, and
            // the possibly null user object is passed straight to parsingUser.
            LorsavexKotlinApp.sharedViewModel.setCurrentUser(
                parsingUser(response.data?.myalkimii()?.user()?.currentUser())
            )

            // The requested roomId is selected before the code checks that the response holds a
            // room, so it stays selected even when no room is added below.
            updateSelectedRoom(roomId)

            val objChatRoom = ChatRoom()
            val chatRoomId = response.data?.myalkimii()?.comms()?.room()?.id()

            if (chatRoomId != null) {
                val queryRoom = response.data?.myalkimii()?.comms()?.room()
                if (queryRoom != null) {
                    objChatRoom.node = converToCustomRoomObjClass(queryRoom)
                    addRoom(objChatRoom)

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
                    }
                }
            }
        }
    } catch (e: CancellationException) {
        // This catch must stay ahead of the Exception one, because cancellation is an Exception
        // subclass and would otherwise be logged and swallowed.
        throw e
    } catch (e: Exception) {
        Log.e("fetchRoom", "Failed to fetch room $roomId", e)
    }

    // Reached after success, GraphQL errors, a missing room or a caught exception, so the spinner
    // is told to hide unless the coroutine was cancelled.
    sendHideMainTabSpinnerEvent()
}
