/*
 * Holds a single OkHttp WebSocket to the server's channel endpoint, authenticated with headers
 * read from shared preferences, and turns its incoming JSON frames into view-model updates or
 * shared-flow events. On open, subscribeToChannels sends one "subscribe" command per channel token
 * through sendChannelSubscription and sendData. Each text frame's inner "message" object is walked
 * key by key, and each key picks a handler. The webSocket field is the only connection state:
 * connect replaces it, disconnect clears it, and the failure handler compares against it under the
 * object's lock to decide whether to reconnect after 5000 ms.
 */
package com.lorsavex.connect.app.network.websocket

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.utils.ConstantsV2
import com.lorsavex.connect.app.core.model.TyperData
import com.lorsavex.connect.app.core.model.TypingData
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.network.websocket.model.EvacStatusChanged
import com.lorsavex.connect.app.network.websocket.model.EvacueeData
import com.lorsavex.connect.app.network.websocket.model.InAppLoginRequest
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.sockets.MyClockStatus
import com.google.gson.Gson
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import org.json.JSONObject

/**
 * As a Kotlin object there is already exactly one instance, so every caller shares the same socket
 * and flows.
 */
@Singleton
object SocketClient {
    /**
     * Null while disconnected. Volatile so that sendData and the delayed reconnect check, which
     * read it without the lock, see the latest assignment. onFailure compares it by identity to
     * tell the live socket from one that was let go.
     */
    @Volatile
    private var webSocket: WebSocket? = null
    /**
     * Carries EvacStatusChanged, EvacueeData and Poll events. A collector that subscribes late
     * still receives up to the last 100. Emitters suspend only when a slow collector falls more
     * than 1100 items behind (replay plus extra buffer).
     */
    private val _actionCableMessageFlow = MutableSharedFlow<Any>( replay = 100, extraBufferCapacity = 1000)
    val actionCableMessageFlow: SharedFlow<Any> = _actionCableMessageFlow.asSharedFlow()

    /**
     * Carries only InAppLoginRequest. With no replay and no buffer, an emit waits until every
     * current collector has taken the value, and a value emitted while nobody is collecting is
     * dropped.
     */
    private val _actionCableInAppMessageFlow = MutableSharedFlow<Any>( replay = 0, extraBufferCapacity = 0)
    val actionCableInAppMessageFlow: SharedFlow<Any> = _actionCableInAppMessageFlow.asSharedFlow()

    /**
     * Runs under the same monitor that onFailure uses, so a failure check waits until a running
     * connect has assigned the new socket.
     */
    @Synchronized
    fun connect() {
        // One socket at a time: the one a new connect replaces is let go, as disconnect does.
        disconnect()
        // A fresh client is built on every connect, so each reconnect also gets a new interceptor.
        val okHttpBuilder = OkHttpClient.Builder()
        val loggingInterceptor =  HttpLoggingInterceptor()
        // BODY level logs headers and frames. The three redacted names have their values masked in
        // that log output.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("x-access-token")
        loggingInterceptor.redactHeader("x-user-token")
        loggingInterceptor.redactHeader("x-app-token")
        okHttpBuilder.addInterceptor(loggingInterceptor)
        val okHttpClient = okHttpBuilder.build()
        // A missing preference reads as null and is sent below as an empty header value.
        val sharedPreferences = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
        val accessToken = sharedPreferences?.getString("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN", null)
        val xAccessToken = sharedPreferences?.getString("appToken", null)
        val xAppToken = sharedPreferences?.getString("newToken", null)
        val xUserEmail = sharedPreferences?.getString("SHARED_PREFERENCE_USER_EMAIL", null)

        // Preference keys map to headers as follows: "appToken" to x-access-token, the GraphQL
        // token to x-user-token, and "newToken" to x-app-token. accept-language carries only the
        // language code of the default locale, e.g. "en".
        val request = Request.Builder()
            .url(ConstantsV2.LORSAVEX_WEBSOCKET_URL)
            .addHeader("x-access-token", xAccessToken ?: "")
            .addHeader("x-user-email", xUserEmail ?: "")
            .addHeader("x-user-token", accessToken ?: "")
            .addHeader("x-app-token", xAppToken ?: "")
            .addHeader("accept-language", Locale.getDefault().language)
            .addHeader("Origin", ConstantsV2.LORSAVEX_WEBSOCKET_ORIGIN)
            .build()

        // OkHttp calls these callbacks on its own background thread. Each callback's webSocket
        // parameter shadows the field and names the socket that raised the event.
        webSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                println("WebSocket connected")
                // Runs on every open, including each automatic reconnect, so the channel
                // subscriptions are sent again each time.
                subscribeToChannels()
                LorsavexKotlinApp.sharedViewModel.isConnected(true)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                println("Received message: $text")
                try {
                    // Frames with no "message" key, such as subscription confirmations, are logged
                    // and dropped at the next check.
                    val jsonObject = JSONObject(text)
                    if (!jsonObject.has("message")) {
                        Log.d("SocketClient", "Message without message. Found $text")
                        return
                    }

                    // The inner value is read as a string and parsed again, e.g.
                    // {"message":{"unseen_count":3}} yields the object {"unseen_count":3}. A ping
                    // frame, or a message that does not parse as an object, returns here without
                    // dispatching.
                    val messageJsonString = try {
                        if (jsonObject.has("type") && jsonObject["type"] == "ping" ) {
                            return;
                        }
                        JSONObject(jsonObject.getString("message"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }

                    // each key of the message selects a handler
                    val keys = messageJsonString.keys()

                    // Keys are handled in iteration order. A return inside a branch ends the whole
                    // frame, so any keys not yet visited are skipped.
                    for (key in keys) {
                        when (key) {
                            "unseen_count" -> {
                                // The count is applied only when the raw frame text mentions
                                // NotificationChannel, for example in its identifier. Otherwise
                                // processing of the frame stops here.
                                if (!text.contains("NotificationChannel")) {
                                    return
                                }
                                // The hard cast throws if the value is not an Int. The outer catch
                                // then logs the error and drops the frame.
                                val message = JSONObject(messageJsonString.toString()).get("unseen_count") as Int
                                LorsavexKotlinApp.sharedViewModel.setNotificationsBadgeCount(message)
                                Log.d("SocketClient", "unseen_count")
                            }

                            "v2_message_count_data" -> {
                                // Both fields are passed on as strings, so a numeric count of 5
                                // arrives as "5".
                                val roomId = JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).get("roomId").toString()
                                val count = JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).get("count").toString()
                                LorsavexKotlinApp.sharedViewModel.updateRoomMessageCount(roomId, count)
                                Log.d("SocketClient", "v2_message_count_data")
                            }

                            "unread_rooms_count" -> {
                                // Unlike unseen_count, a non-Int value here falls back to 0
                                // instead of failing.
                                val count = JSONObject(messageJsonString.toString()).get("unread_rooms_count") as? Int ?: 0
                                LorsavexKotlinApp.sharedViewModel.setUnreadRoomCount(count)
                            }

                            "typing_data" -> {
                                Log.d("SocketClient", "typing_data")
                                // Gson maps the nested object onto TypingData, which has to expose
                                // a typers list whose entries carry id_int.
                                val data = Gson().fromJson(
                                    JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).toString(),
                                    TypingData::class.java
                                )
                                val mutableTypers = mutableListOf<TyperData>()
                                data.typers.forEach {
                                    // Drops the current user's own entry. If only the current user
                                    // is typing, the view model receives an empty list.
                                    if (it.id_int != UserSession.currentUser.id) {
                                        mutableTypers.add(it)
                                    }
                                }
                                // The model is passed on as a copy holding the filtered list in a
                                // new ArrayList.
                                LorsavexKotlinApp.sharedViewModel.updateRoomTypers( data.copy( typers = ArrayList(mutableTypers)))
                            }

                            "news_count_data" -> {
                                // This key is logged and otherwise ignored.
                                Log.d("SocketClient", "news_count_data")
                            }

                            "v2_message_data" -> {
                                Log.d("SocketClient", "v2_message_data")
                                // The nested object is decoded into a ChatMessageNode and handed
                                // straight to the view model.
                                val message = Gson().fromJson(
                                    JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).toString(),
                                    ChatMessageNode::class.java
                                )
                                LorsavexKotlinApp.sharedViewModel.newMessageArrived(message)
                            }

                            "read_by_all_receipt" -> {
                                // Both values are read with get, so a missing room_id or
                                // read_by_all_time_stamp throws. The outer catch then discards the
                                // frame.
                                val roomId = JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).get("room_id").toString()
                                val readByLastTimeStamp = JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).get("read_by_all_time_stamp").toString()
                                LorsavexKotlinApp.sharedViewModel.updateReadByAllBeforeTimeStamp(roomId, readByLastTimeStamp)
                                Log.d("SocketClient", "read_by_all_receipt")

                            }

                            "myClockStatus" -> {
                                Log.d("SocketClient", "myClockStatus")
                                // The clock status goes to the view model, not to a flow.
                                val message = Gson().fromJson(
                                    JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).toString(),
                                    MyClockStatus::class.java
                                )
                                LorsavexKotlinApp.sharedViewModel.onNewClockStatusArrived(message)
                            }

                            "evacStatusChanged" -> {
                                val message = Gson().fromJson(
                                    JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).toString(),
                                    EvacStatusChanged::class.java
                                )
                                Log.d("SocketClient", "myClockStatus: evacStatusChanged ${message.id} ${message.status}")
                                // Each event is emitted from its own newly launched IO coroutine,
                                // so onMessage never suspends when the buffer is full. Events
                                // launched in quick succession are not guaranteed to reach
                                // collectors in arrival order.
                                CoroutineScope(Dispatchers.IO).launch {
                                    _actionCableMessageFlow.emit(message)
                                }
                            }

                            "evacuee" -> {
                                // Evacuee updates share the flow with status changes, so
                                // collectors tell them apart by type.
                                val message = Gson().fromJson(
                                    JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).toString(),
                                    EvacueeData::class.java
                                )
                                Log.d("SocketClient", "evacStatusChanged: evacStatusChanged ${message.id} ${message.evacuated}")
                                CoroutineScope(Dispatchers.IO).launch {
                                    _actionCableMessageFlow.emit(message)
                                }
                            }

                            "inAppLoginRequest" -> {
                                val message = Gson().fromJson(
                                    JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).toString(),
                                    InAppLoginRequest::class.java
                                )
                                Log.d("SocketClient", "inAppLoginRequest: inAppLoginRequest ${message.expiresAt}")
                                // Because this flow has no buffer, the launched coroutine stays
                                // suspended until every active collector has received the request.
                                CoroutineScope(Dispatchers.IO).launch {
                                    _actionCableInAppMessageFlow.emit(message)
                                }
                            }

                            "updatedPoll" -> {
                                // updatedPoll and updatedVoterOptions both decode to Poll and go
                                // to the same flow, so a collector cannot tell which key produced
                                // an item.
                                val message = Gson().fromJson(
                                    JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).toString(),
                                    Poll::class.java
                                )
                                CoroutineScope(Dispatchers.IO).launch {
                                    _actionCableMessageFlow.emit(message)
                                }
                            }

                            "updatedVoterOptions" -> {
                                val message = Gson().fromJson(
                                    JSONObject(JSONObject(messageJsonString.toString()).get(key).toString()).toString(),
                                    Poll::class.java
                                )
                                CoroutineScope(Dispatchers.IO).launch {
                                    _actionCableMessageFlow.emit(message)
                                }
                            }

                            else -> {
                                // Unknown keys are only logged, and the loop moves on to the next
                                // key.
                                Log.d("SocketClient", "Unknown message: $key")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Handle JSON parsing error
                    Log.e("SocketClient", "Error parsing JSON text: ${e.message}")
                }
            }

            // Binary frames are only logged as hex and never dispatched.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                println("Received binary message: ${bytes.hex()}")
            }

            // A server-initiated close reports disconnected but schedules no reconnect.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                println("WebSocket closing: code=$code, reason=$reason")
                LorsavexKotlinApp.sharedViewModel.isConnected(false)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                println("WebSocket closed: code=$code, reason=$reason")
                LorsavexKotlinApp.sharedViewModel.isConnected(false)
            }

            // Only a failure of the current socket schedules a reconnect, 5000 ms later on the main
            // thread, unless it has been let go by then. A normal close, and the cancel of a socket
            // that disconnect or a newer connect let go, stay closed.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                println("WebSocket failure: ${t.message}")
                // The comparison takes the lock, so it cannot run while connect is between
                // dropping the old socket and storing the new one.
                if (synchronized(this@SocketClient) { webSocket !== this@SocketClient.webSocket }) return
                // Reached only for the current socket. The delayed reconnect then checks identity
                // again, so a disconnect or connect made during the 5000 ms cancels it.
                LorsavexKotlinApp.sharedViewModel.isConnected(false)
                // reconnect after 5 seconds
                Handler(Looper.getMainLooper()).postDelayed({ if (webSocket === this@SocketClient.webSocket) connect()
                }, 5000)
            }
        })
    }

    /**
     * The field is cleared before cancel. The onFailure raised by that cancel therefore sees a
     * different socket and returns without scheduling a reconnect.
     */
    fun disconnect() {
        val current = webSocket
        webSocket = null
        current?.cancel()
        LorsavexKotlinApp.sharedViewModel.isConnected(false)
    }

    /**
     * Produces
     * {"command":"subscribe","identifier":"{\"channel\":\"RoomChannel\",\"token\":\"abc\",\"platform\":\"android\"}"}.
     * The identifier is sent as a JSON-encoded string, not as a nested object.
     */
    private fun sendChannelSubscription(channel: String, token: String) {
        val subscriptionObject = JSONObject()
        subscriptionObject.put("channel", channel)
        subscriptionObject.put("token", token)
        subscriptionObject.put("platform", "android")

        val jsonObject = JSONObject()
        jsonObject.put("command", "subscribe")
        jsonObject.put("identifier", subscriptionObject.toString())

        sendData(jsonObject.toString())
    }

    /**
     * The identifier is built the same way as the UserChannel subscription, with the same user
     * token, or an empty string when none is stored. data holds room_id and action as another
     * JSON-encoded string.
     */
    fun sendBeginEndTyping( action: String, roomId: String) {
        val subscriptionObject = JSONObject()
        subscriptionObject.put("channel", "UserChannel")
        subscriptionObject.put("token", GetSetSubscription().subscriptions?.user_token ?: "")
        subscriptionObject.put("platform", "android")



        val jsonDataObject = JSONObject()
        jsonDataObject.put("room_id", roomId)
        jsonDataObject.put("action", action)

        val jsonObject = JSONObject()
        jsonObject.put("command", "message")
        jsonObject.put("identifier", subscriptionObject.toString())
        jsonObject.put("data", jsonDataObject.toString())


        sendData(jsonObject.toString())
    }
    /**
     * Does nothing while no socket is held, and the result of send is ignored, so a message given
     * to a closed socket is lost without notice.
     */
    fun sendData(data:String) {
        webSocket?.send(data)
    }
    /**
     * Sends nothing when no subscriptions are stored. Otherwise it sends one subscription per
     * room, hotel and department token, then exactly one each for the organisation, notification
     * and user channels, using an empty token for any that is missing.
     */
    fun subscribeToChannels() {
        if (GetSetSubscription().subscriptions == null) {
            return
        }
        val subscriptions = GetSetSubscription().subscriptions
        subscriptions?.room_tokens?.forEach { roomId ->
            sendChannelSubscription("RoomChannel", roomId)
        }

        subscriptions?.hotel_tokens?.forEach { hotelId ->
            sendChannelSubscription("HotelChannel", hotelId)
        }

        subscriptions?.department_tokens?.forEach { departmentId ->
            sendChannelSubscription("DepartmentChannel", departmentId)
        }

        sendChannelSubscription("OrganisationChannel", subscriptions?.organisation_token ?: "")

        sendChannelSubscription("NotificationChannel",subscriptions?.notification_token ?: "")
        sendChannelSubscription("UserChannel",subscriptions?.user_token ?: "")
    }

    /**
     * An empty poll ID is ignored. Poll subscriptions are not part of subscribeToChannels, so they
     * are not sent again after a reconnect.
     */
    fun subscriteToPoll(pollID: String) {
        if (pollID.isEmpty()) {
            return
        }
        sendChannelSubscription("PollChannel",pollID)
    }


}
