package com.lorsavex.connect.app.v2.chat

import com.lorsavex.connect.app.graphql.type.MuteForEnum
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.chat.ChatScreens.chat
import com.lorsavex.connect.app.v2.chat.ChatScreens.chatTab
import com.lorsavex.connect.app.v2.chat.ChatScreens.click
import com.lorsavex.connect.app.v2.chat.ChatScreens.room
import com.lorsavex.connect.app.v2.chat.ChatScreens.shared
import com.lorsavex.connect.app.v2.chat.ChatScreens.texts
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.ArchivedRoomList
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.ChatMessageList
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The chat tab's room list (ChatRoomList) and its actions, and a message arriving over the websocket. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    /** Lets the app finish what a test's last tap started: work left running keeps the next app start on the splash. */
    @After fun letTheAppFinish() { LoggedIn.settle(2000) }

    private fun room(id: String) = shared().chatRooms.chatRooms.first { it.node?.id == id }.node!!

    @Test
    fun chatTabListsTheRooms() {
        val texts = texts(chatTab())
        assertTrue(texts.toString(), "Front Office" in texts && "Welcome to the team" in texts && "Night Audit" !in texts)
    }

    /** A room's row draws its name once: the seeded "Front Office" is on the chat tab once, and drawn. */
    @Test
    fun aRoomsRowDrawsItsNameOnce() {
        val main = chatTab()
        assertTrue(texts(main).toString(), ChatScreens.await { "Front Office" in texts(main) })
        assertEquals(texts(main).toString(), 1, texts(main).count { it == "Front Office" })
        assertTrue(Drawn.shows(main, "Front Office"))
    }

    @Test
    fun searchingAPersonAndTappingThemOpensADirectRoom() {
        val main = chatTab()
        assertTrue(texts(main).toString(), "Housekeeping" in texts(main))
        ChatScreens.type(main, "Reyes")
        // the search narrows by the names: the person is drawn, a room whose name does not hold the text is not
        assertTrue(texts(main).toString(), ChatScreens.await { "Housekeeping" !in texts(main) && "Tom Reyes" in texts(main) })
        assertTrue(Drawn.shows(main, "Tom Reyes"))
        click(main, "Tom Reyes")
        LoggedIn.settle(2000)
        val shown = main.supportFragmentManager.fragments.last()
        assertTrue(shown is ChatMessageList && shown.roomID == "ch-r2")
    }

    @Test
    fun aSearchClearedWithItsXDrawsTheRoomsAgainAndASeededPersonIsFoundByName() {
        val main = chatTab()
        ChatScreens.type(main, "Zanzibar")
        assertTrue(texts(main).toString(), ChatScreens.await { "Front Office" !in texts(main) && "Housekeeping" !in texts(main) })
        click(main, "search_x")
        // the empty filter's search answers every room and every stored person (each with a profile) again
        assertTrue(texts(main).toString(), ChatScreens.await { "Front Office" in texts(main) && "Housekeeping" in texts(main) })
        assertTrue(Drawn.shows(main, "Front Office") && Drawn.shows(main, "Housekeeping"))
        ChatScreens.type(main, "Lena")
        assertTrue(texts(main).toString(), ChatScreens.await { "Lena Vogel" in texts(main) })
        assertTrue(Drawn.shows(main, "Lena Vogel"))
    }

    @Test
    fun archivedRowOpensTheArchivedRoomsAndSwipingOneBackUnarchivesIt() {
        val main = chatTab()
        click(main, "Archived")
        LoggedIn.settle(1500)
        assertTrue(main.supportFragmentManager.fragments.last() is ArchivedRoomList)
        assertTrue(texts(main).toString(), "Night Audit" in texts(main))
        chat(main).archiveRoom("ch-r3", true)
        LoggedIn.settle(1500)
        chat(main).refreshList()
        LoggedIn.settle(2000)
        assertEquals(false, room("ch-r3").isArchived)
    }

    @Test
    fun mutingARoomMarksItMuted() {
        val main = chatTab()
        chat(main).muteRoom("r1", MuteForEnum.EIGHT)
        LoggedIn.settle(1500)
        assertTrue(room("r1").isMuted)
    }

    @Test
    fun markingARoomUnreadAndReadSetsItsCount() {
        val main = chatTab()
        chat(main).markAsReadOrUnread("r1", -1)
        LoggedIn.settle(1000)
        assertEquals("-1", room("r1").closedMessageCount)
        chat(main).markAsReadOrUnread("r1", 0)
        LoggedIn.settle(1000)
        assertEquals("0", room("r1").closedMessageCount)
    }

    @Test
    fun messageArrivingOnTheRoomsChannelShowsInTheOpenRoom() {
        val main = room()
        // The app subscribes to its channels when it comes to the foreground (ProcessLifecycleOwner's ON_START,
        // which Robolectric does not send): the observer is called as Android would call it.
        com.lorsavex.connect.app.core.application.observer.ApplicationObserver().onForeground()
        LoggedIn.settle(2500)
        val port = System.getProperty("lorsavex.stub.port")
        val body = """{"channel": {"channel": "RoomChannel", "token": "room-r1"}, "message": {"v2_message_data":
            {"id": "ch-m9", "content": "Lift 2 is fixed", "token": "msg-ch-m9", "room": {"id": "r1"},
             "user": {"id": "8", "fullName": "Tom Reyes"}}}}"""
        (URL("http://127.0.0.1:$port/broadcast").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, responseCode)
        }
        assertTrue(Windows.texts().toString(), ChatScreens.await { "Lift 2 is fixed" in Windows.texts() })
    }
}
