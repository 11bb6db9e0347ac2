package com.lorsavex.connect.app.v2.chat

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorsavex.connect.app.core.application.observer.ApplicationObserver
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.chat.ChatScreens.await
import com.lorsavex.connect.app.v2.chat.ChatScreens.click
import com.lorsavex.connect.app.v2.chat.ChatScreens.hold
import com.lorsavex.connect.app.v2.chat.ChatScreens.room
import com.lorsavex.connect.app.v2.chat.ChatScreens.shared
import com.lorsavex.connect.app.v2.chat.ChatScreens.type
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.ChatMessageList
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.existEmoji
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * The room screen (ChatMessageList) opened from the chat tab, worked as a user works it: typing, a press and hold on
 * a message for its menu and reaction buttons, taps; and what the stand-in stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatMessagesTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    /** Lets the app finish what a test's last tap started: work left running keeps the next app start on the splash. */
    @After fun letTheAppFinish() { LoggedIn.settle(2000) }

    private fun contents() = shared().messages.map { it.node?.content }

    /** Loads the room again from the stand-in, as opening it does. */
    private fun reload(main: MainTabActivity) {
        ChatScreens.chat(main).getRoomMessages("r1")
        LoggedIn.settle(500)
        ChatScreens.awaitMessages(main)
    }

    /** The messages of [room] as the stand-in stores them. */
    private fun stored(room: String = "r1"): List<JsonObject> = JsonParser.parseString(BackendStandIn.query(
        """{ myalkimii { comms { messages(room: "$room") { nodes { id content repliedTo { content } files { id }
           mentions { targetedAt { id } } poll { id title options { id text } } } } } } }"""))
        .asJsonObject.getAsJsonObject("data").getAsJsonObject("myalkimii").getAsJsonObject("comms")
        .getAsJsonObject("messages").getAsJsonArray("nodes").map { it.asJsonObject }

    private fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    /** The room, then the app come to the foreground as Android brings it there: it subscribes to its rooms' channels. */
    private fun subscribedRoom(): MainTabActivity {
        val main = room()
        ApplicationObserver().onForeground()
        LoggedIn.settle(2500)
        return main
    }

    /**
     * The pixels of the reaction badge drawn under the message showing [text] (its emoji icon): how many are the
     * applause emoji's orange and how many the heart's red; null while no badge is drawn there.
     */
    private fun badgeColours(main: MainTabActivity, text: String): Pair<Int, Int>? {
        val all = ChatScreens.nodes(main)
        val message = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInWindow
        val badge = all.filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any(::existEmoji) }
            .map { it.boundsInWindow }.filter { it.center.y > message.top && it.top - message.bottom < 180 }.minByOrNull { it.top } ?: return null
        val bitmap = Drawn.window(main)
        var orange = 0
        var red = 0
        for (y in badge.top.toInt() until badge.bottom.toInt()) for (x in badge.left.toInt() until badge.right.toInt()) {
            val c = bitmap.getPixel(x, y)
            if (Color.red(c) > 190 && Color.green(c) in 100..170 && Color.blue(c) < 60) orange++
            if (Color.red(c) > 170 && Color.green(c) < 80 && Color.blue(c) < 60) red++
        }
        return orange to red
    }

    /** What the poll draws for [option]: the count beside it, and how many pixels of its radio are blue (my vote). */
    private fun drawnOption(main: MainTabActivity, option: String): Pair<String?, Int> {
        val all = ChatScreens.nodes(main)
        val at = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == option } }
        val count = all.drop(at + 1).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        val radio = all.subList(0, at).last { it.config.getOrNull(SemanticsActions.OnClick) != null }.boundsInWindow
        val bitmap = Drawn.window(main)
        var blue = 0
        for (y in radio.top.toInt() until radio.bottom.toInt()) for (x in radio.left.toInt() until radio.right.toInt()) {
            if (bitmap.getPixel(x, y).let { Color.blue(it) > 180 && Color.red(it) < 80 }) blue++
        }
        return count to blue
    }

    /** How much of each poll bar on screen is drawn filled: the share of its middle row in the colour of its left end. */
    private fun drawnBars(main: MainTabActivity): List<Float> {
        val bars = ChatScreens.nodes(main).filter { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }.map { it.boundsInWindow }
        val bitmap = Drawn.window(main)
        return bars.map { bar ->
            val y = bar.center.y.toInt()
            val xs = bar.left.toInt() + 1 until bar.right.toInt() - 1
            xs.count { bitmap.getPixel(it, y) == bitmap.getPixel(xs.first, y) }.toFloat() / xs.count()
        }
    }

    /** The message list on screen: the scrolling node that holds a message whose text starts with [prefix]. */
    private fun messageList(main: MainTabActivity, prefix: String): SemanticsNode? {
        var node = ChatScreens.nodes(main).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(prefix) } }
        while (node != null && node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) == null) node = node.parent
        return node
    }

    /** The texts starting with [prefix] that are drawn whole inside the message list, top to bottom. */
    private fun drawnInList(main: MainTabActivity, prefix: String): List<String> {
        val rows = ChatScreens.nodes(main).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(prefix) } }
        val list = messageList(main, prefix)?.boundsInWindow ?: return emptyList()
        val bitmap = Drawn.window(main)
        return rows.filter { n -> n.boundsInWindow.let { b -> b.top >= list.top && b.bottom <= list.bottom &&
            (b.top.toInt() until b.bottom.toInt()).any { y -> (b.left.toInt() until b.right.toInt()).any { x -> bitmap.getPixel(x, y) != bitmap.getPixel(b.left.toInt(), b.top.toInt()) } } } }
            .sortedBy { it.boundsInWindow.top }.map { it.config[SemanticsProperties.Text].first().text }
    }

    /**
     * A finger in the middle of the screen drags the list holding [prefix] down (or [up]) by a third of its height and
     * stops before it lifts (no fling).
     */
    private fun dragDown(main: MainTabActivity, prefix: String, up: Boolean = false) {
        val list = messageList(main, prefix)!!.boundsInWindow
        val x = main.window.decorView.width / 2f
        val y = list.top + list.height / 3 * (if (up) 2 else 1)
        val step = list.height / 30 * (if (up) -1 else 1)
        val decor = main.window.decorView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0).also { decor.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); send(MotionEvent.ACTION_MOVE, step * i) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        send(MotionEvent.ACTION_UP, step * 10)
        LoggedIn.settle(500)
    }

    @Test
    fun scrollingUpToTheOldestMessageDrawsTheOlderOnesOnce() {
        val notes = (22 downTo 1).map { "Banquet note $it" }
        val main = room("Banquets")
        // The room opens with its newest page (the app asks 20), the newest message drawn at the bottom.
        assertEquals(notes.take(20), contents())
        assertEquals(notes.first(), drawnInList(main, "Banquet note").lastOrNull())
        // A finger scrolls up to the oldest message and twice more: each screen draws the messages in their order,
        // oldest at the top, each once.
        fun inOrder(screen: List<String>) = screen == notes.filter { it in screen }.reversed()
        val screens = mutableListOf(drawnInList(main, "Banquet note"))
        val end = System.currentTimeMillis() + 90_000
        while (inOrder(screens.last()) && screens.takeLast(3).count { it.firstOrNull() == notes.last() } < 3 && System.currentTimeMillis() < end) {
            dragDown(main, "Banquet note")
            await { !ChatScreens.chat(main).chatState.value.isLoadingMoreRoomMessages }
            screens += drawnInList(main, "Banquet note")
        }
        assertTrue(screens.joinToString("\n"), screens.all { inOrder(it) } && screens.takeLast(3).all { it.firstOrNull() == notes.last() })
        // The older ones were drawn: every message of the room, and the room holds each once.
        assertEquals(notes.toSet(), screens.flatten().toSet())
        assertEquals(notes, contents())
    }

    @Test
    fun aSecondVoiceMessageStopsTheFirstAndLeavingTheChatStopsTheSecond() {
        val main = room()
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val urls = listOf("https://files.test/voice1.m4a", "https://files.test/voice2.m4a")
        for (url in urls) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(600_000, 0))
        // Two messages of the room played one after the other, as a tap on each plays it.
        shared().messages.take(2).zip(urls).forEach { (message, url) ->
            ChatScreens.chat(main).playAudioFromUrl(url, message.node)
            LoggedIn.settle(300)
        }
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.STARTED), players.map { it.state })
        // The chat's activity left for good clears its view models: the second one stops too.
        main.viewModelStore.clear()
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
    }

    /** A voice message that takes 2 s to buffer does not hold the screen: playing it returns while it loads, then it plays. */
    @Test
    fun aVoiceMessageBuffersWithoutHoldingTheScreen() {
        val main = room()
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val url = "https://files.test/voice3.m4a"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(600_000, 2_000))
        // Called as a tap on the message would: no control of this build reaches it (the play button's onClick is empty).
        ChatScreens.chat(main).playAudioFromUrl(url, shared().messages.first().node)
        val player = players.last()
        assertEquals(ShadowMediaPlayer.State.PREPARING, player.state)
        assertTrue(await { player.state == ShadowMediaPlayer.State.STARTED })
    }

    @Test
    fun tappingARoomOpensItsMessages() {
        val main = room()
        assertTrue(Windows.texts().toString(), Drawn.shows(main, "Who covers the late shift?") && Drawn.shows(main, "I can take it"))
    }

    @Test
    fun typedMessageIsSentAndStored() {
        val main = subscribedRoom()
        type(main, "See you at six")
        Windows.click("send")
        assertTrue(await { stored().any { it.text("content") == "See you at six" } })
        assertTrue(Windows.texts().toString(), "See you at six" in Windows.texts())
        // Edited, then another sent: the edited message stays drawn in the open room.
        assertTrue(await { shared().messages.any { it.node?.content == "See you at six" && !it.node.id.contains("-") } })
        hold(main, "See you at six")
        Windows.click("edit")
        type(main, "See you at seven")
        Windows.click("send")
        assertTrue(await { stored().any { it.text("content") == "See you at seven" } })
        type(main, "Bring the keys")
        Windows.click("send")
        assertTrue(await { stored().any { it.text("content") == "Bring the keys" } })
        LoggedIn.settle(1500)
        assertTrue(Windows.texts().toString(), "See you at seven" in Windows.texts() && Drawn.shows(main, "See you at seven"))
    }

    @Test
    fun draftIsKeptWhenTheRoomIsLeft() {
        val main = room()
        type(main, "Half a thought")
        LoggedIn.settle(1500)
        main.onBackPressedDispatcher.onBackPressed()
        LoggedIn.settle(1500)
        click(main, "Front Office")
        ChatScreens.awaitMessages(main)
        assertTrue(Windows.texts().toString(), await { "Half a thought" in Windows.texts() })
    }

    @Test
    fun pressAndHoldOpensTheMessageMenuAndTheReactionButtons() {
        val main = room()
        hold(main, "I can take it")
        for (action in listOf("copy", "delete", "edit", "forward", "thumbsup_btn")) assertTrue(action, Drawn.shows(main, action))
        hold(main, "Team lunch day?")
        for (action in listOf("report", "reply")) assertTrue(action, Drawn.shows(main, action))
    }

    @Test
    fun editedMessageIsStored() {
        val main = room("Housekeeping")
        hold(main, "Back at nine")
        Windows.click("edit")
        type(main, "Back at half past nine")
        Windows.click("send")
        assertTrue(await { stored("ch-r4").first { it.text("id") == "ch-m6" }.text("content") == "Back at half past nine" })
        // The room's list after the next message sent still holds the edited one (this room's channel is not subscribed).
        type(main, "Keys at the desk")
        Windows.click("send")
        assertTrue(await { stored("ch-r4").any { it.text("content") == "Keys at the desk" } })
        LoggedIn.settle(1500)
        assertTrue(Windows.texts().toString(), "Back at half past nine" in Windows.texts() && Drawn.shows(main, "Back at half past nine"))
    }

    @Test
    fun deletedMessageIsGoneFromTheStandIn() {
        val main = room("Housekeeping")
        hold(main, "Spare keys are in the drawer")
        Windows.click("delete")
        Windows.click("Delete")
        assertTrue(await { stored("ch-r4").none { it.text("id") == "ch-m7" } })
    }

    @Test
    fun replyQuotesTheMessageRepliedTo() {
        val main = room()
        hold(main, "Who covers the late shift?")
        Windows.click("reply")
        type(main, "Me")
        Windows.click("send")
        // The server's copy (an id of the stand-in's, no UUID) has replaced the message sent.
        await { shared().messages.any { it.node?.content == "Me" && !it.node.id.contains("-") } }
        val sent = shared().messages.first { it.node?.content == "Me" }.node
        assertFalse(sent.id, sent.id.contains("-"))
        assertEquals("Who covers the late shift?", sent.repliedTo?.content)
        assertEquals("Who covers the late shift?", stored().first { it.text("content") == "Me" }.getAsJsonObject("repliedTo").text("content"))
    }

    @Test
    fun tappingTheReactionsOfAMessageShowsWhoReacted() {
        val main = room()
        Windows.click("\uD83D\uDC4D")
        assertTrue(Windows.texts().toString(), Drawn.shows(main, "Mia Lund"))
    }

    @Test
    fun reactionButtonOfThePressAndHoldIsStoredAndDrawnWithItsEmojiInTheOpenRoom() {
        val main = subscribedRoom()
        hold(main, "I can take it")
        Windows.click("clap_btn")
        await { BackendStandIn.query("""{ lorsavex { reactions(reactable: "ch-m2", reactableType: chat_message) { nodes { user { id } } } } }""").contains("\"id\":\"7\"") }
        val stored = BackendStandIn.query("""{ lorsavex { reactions(reactable: "ch-m2", reactableType: chat_message) { nodes { id emoji user { id } } } } }""")
        assertTrue(stored, stored.contains("\"emoji\":\"\uD83D\uDC4F\",\"user\":{\"id\":\"7\"}"))
        val summary = BackendStandIn.query("""{ myalkimii { comms { messages(room: "r1") { nodes { id reactionsSummary { emojis totalCount } } } } } }""")
        assertTrue(summary, summary.contains("\"id\":\"ch-m2\",\"reactionsSummary\":{\"emojis\":[\"\uD83D\uDC4F\"],\"totalCount\":1}"))
        // The open room draws the badge with the applause emoji, not a heart, without being opened again.
        assertTrue(badgeColours(main, "I can take it").toString(), await { badgeColours(main, "I can take it").let { it != null && it.first > 20 && it.second == 0 } })
    }

    @Test
    fun forwardedMessageOpensTheRoomItWentTo() {
        val main = room()
        hold(main, "I can take it")
        Windows.click("forward")
        ChatScreens.tap("Housekeeping")
        Windows.click("Forward")
        assertTrue(await { main.supportFragmentManager.fragments.last().let { it is ChatMessageList && it.roomID == "ch-r4" } })
        assertTrue(await { stored("ch-r4").any { it.text("content") == "I can take it" } })
    }

    @Test
    fun copiedMessageGoesToTheClipboard() {
        val main = room()
        hold(main, "I can take it")
        Windows.click("copy")
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals("I can take it", clip?.getItemAt(0)?.text)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun reportedMessageIsConfirmed() {
        val main = room()
        hold(main, "Team lunch day?")
        Windows.click("report")
        Windows.click("Report")
        assertTrue(Windows.texts().toString(), await { "Message reported successfully" in Windows.texts() })
    }

    @Test
    fun searchModeLoadsTheMessageSearchedFor() {
        val main = room()
        com.lorsavex.connect.app.LorsavexKotlinApp.sharedViewModel.setSearchMessageID("ch-m1")
        com.lorsavex.connect.app.LorsavexKotlinApp.sharedViewModel.setSearchMessageMode(true)
        reload(main)
        // The room scrolls to it and clears searchMessageScroll as soon as it is set.
        assertTrue(contents().toString(), await { "Who covers the late shift?" in contents() && !shared().isLoadingMessages })
    }

    @Test
    fun votingInAPollCountsTheVote() {
        val main = room()
        ChatScreens.clickBefore(main, "Friday")
        assertTrue(await { shared().messages.first { it.node?.id == "ch-m3" }.node.poll.options.first { it.text == "Friday" }.totalVotes == 1 })
        val votes = { BackendStandIn.query("""{ lorsavex { pollsAndSurveys { polls { pollVotes(poll: "ch-p1") { nodes { optionId voter { id } } } } } } }""") }
        assertTrue(votes(), await { votes().contains("{\"optionId\":\"ch-o1\",\"voter\":{\"id\":\"7\"}}") })
        // The room opened again draws the poll as stored: my option counted and chosen.
        main.onBackPressedDispatcher.onBackPressed()
        LoggedIn.settle(1500)
        click(main, "Front Office")
        ChatScreens.awaitMessages(main)
        val poll = shared().messages.first { it.node?.id == "ch-m3" }.node.poll
        val friday = poll.options.first { it.text == "Friday" }
        assertTrue("${friday.totalVotes} ${friday.votedByMe} ${poll.totalVotes}", friday.totalVotes == 1 && friday.votedByMe && poll.totalVotes == 2)
        assertTrue(Drawn.shows(main, "Friday"))
        // A single-choice poll: my vote for another option moves my vote there.
        ChatScreens.clickBefore(main, "Monday")
        assertTrue(votes(), await { votes().contains("{\"optionId\":\"ch-o2\",\"voter\":{\"id\":\"7\"}}") })
        main.onBackPressedDispatcher.onBackPressed()
        LoggedIn.settle(1500)
        click(main, "Front Office")
        ChatScreens.awaitMessages(main)
        val moved = shared().messages.first { it.node?.id == "ch-m3" }.node.poll
        val counts = moved.options.map { "${it.text} ${it.totalVotes} ${it.votedByMe}" } + "${moved.totalVotes}"
        assertEquals(listOf("Friday 0 false", "Monday 2 true", "2"), counts)
        assertFalse(votes(), votes().contains("{\"optionId\":\"ch-o1\",\"voter\":{\"id\":\"7\"}}"))
    }

    @Test
    fun pollVoteIsDrawnInTheOpenRoomAndATapAgainWithdrawsIt() {
        val main = subscribedRoom()
        val votes = { BackendStandIn.query("""{ lorsavex { pollsAndSurveys { polls { pollVotes(poll: "ch-p1") { nodes { optionId voter { id } } } } } } }""") }
        ChatScreens.clickBefore(main, "Friday")
        // The open room draws my vote, counted and its radio blue, without being opened again.
        assertTrue(drawnOption(main, "Friday").toString(), await { drawnOption(main, "Friday").let { it.first == "1" && it.second > 20 } })
        // My option tapped again withdraws my vote: not stored, and drawn uncounted and grey.
        ChatScreens.clickBefore(main, "Friday")
        assertTrue(votes(), await { !votes().contains("{\"optionId\":\"ch-o1\",\"voter\":{\"id\":\"7\"}}") })
        assertTrue(drawnOption(main, "Friday").toString(), await { drawnOption(main, "Friday") == ("0" to 0) })
    }

    @Test
    fun viewVotesOfAPollShowsWhoVoted() {
        val main = room(foreground = true)
        Windows.click("View votes")
        assertTrue(Windows.texts().toString(), Drawn.shows(main, "Mia Lund"))
    }

    @Test
    fun viewVotesOfAPollWithMoreVotersThanFitDrawsTheLastVoterWhenDragged() {
        // A group room's poll with 24 voters: more than its sheet shows and than the app's page of 10 votes.
        val voters = (1..24).map { "Party voter $it" }
        val votes = voters.mapIndexed { i, name -> """{"id": "ch-pv$i", "optionId": "ch-po${i % 2}", "poll": "ch-p2", "createdAt": "2026-12-02T09:${10 + i}:00Z",
            "voter": {"id": "ch-u$i", "fullName": "$name", "profile": {"firstName": "Party", "lastName": "voter ${i + 1}", "fullName": "$name"}}}""" }
        BackendStandIn.seed("""{"Query": {"myalkimii": {"comms": {"rooms": [{"id": "ch-r6", "name": "Staff party", "kind": "gp", "createdAt": "2026-10-08T09:00:00Z",
            "updatedAt": "2026-12-02T09:00:00Z", "avatar": "", "token": "room-ch-r6", "closedMessageCount": 0, "unreadCounts": 0, "isMuted": false,
            "isArchived": false, "userId": "7"}], "messages": {"nodes": [{"id": "ch-m9", "content": "Vote for the night", "token": "msg-ch-m9",
            "createdAt": "2026-12-02T08:59:00Z", "room": {"id": "ch-r6"}, "user": {"id": "8", "fullName": "Tom Reyes"}},
            {"id": "ch-m8", "content": "", "token": "msg-ch-m8", "createdAt": "2026-12-02T09:00:00Z", "room": {"id": "ch-r6"},
            "user": {"id": "8", "fullName": "Tom Reyes"}, "poll": {"id": "ch-p2", "isMultiVote": false, "isAnonymous": false, "token": "poll-ch-p2",
            "title": "Party night?", "options": [{"id": "ch-po0", "text": "Thursday", "pollId": "ch-p2"}, {"id": "ch-po1", "text": "Saturday", "pollId": "ch-p2"}]}}]}}}},
            "Store": {"Vote": [${votes.joinToString()}]}}""")
        val main = room("Staff party", foreground = true)
        Windows.click("View votes")
        // Dragged up with a finger, the votes' list draws every voter: the last row too.
        val drawn = drawnInList(main, "Party voter").toMutableSet()
        repeat(10) { if (!drawn.containsAll(voters)) { dragDown(main, "Party voter", up = true); drawn += drawnInList(main, "Party voter") } }
        assertEquals(voters.toSet(), drawn)
        assertEquals("Party voter 24", drawnInList(main, "Party voter").last())
    }

    @Test
    fun pollCreatedInAGroupRoomIsStoredDrawnAndCountsAVote() {
        val main = room("Housekeeping", foreground = true)
        Windows.click("attach")
        // The attach icon opens the sheet: its rows are drawn, not only in the tree.
        assertTrue(Windows.texts().toString(), await { listOf("Gallery", "Camera", "Poll").all { it in Windows.texts() && Drawn.shows(main, it) } })
        Windows.click("Poll")
        ChatScreens.typeInto(main, "Title", "Swap the late shift?")
        ChatScreens.typeInto(main, "Option 1", "Yes")
        ChatScreens.typeInto(main, "Option 2", "No")
        Windows.click("Create poll")
        await { stored("ch-r4").any { it.get("poll")?.isJsonObject == true } }
        val poll = stored("ch-r4").first { it.get("poll")?.isJsonObject == true }.getAsJsonObject("poll")
        assertEquals("Swap the late shift?", poll.text("title"))
        assertEquals(listOf("Yes", "No"), poll.getAsJsonArray("options").map { it.asJsonObject.text("text") })
        // The poll is drawn in the room. A text sent next goes without the poll.
        assertTrue(Windows.texts().toString(), await { "Swap the late shift?" in Windows.texts() && Drawn.shows(main, "Swap the late shift?") })
        type(main, "Who swaps with me?")
        Windows.click("send")
        assertTrue(await { stored("ch-r4").any { it.text("content") == "Who swaps with me?" } })
        assertFalse(stored("ch-r4").first { it.text("content") == "Who swaps with me?" }.get("poll")?.isJsonObject == true)
        // Mia votes No; the room opened again shows her vote. Then my vote on Yes is stored.
        val (yes, no) = poll.getAsJsonArray("options").map { it.asJsonObject.text("id") }
        BackendStandIn.seed("""{"Store": {"Vote": [{"id": "ch-v2", "optionId": "$no", "poll": "${poll.text("id")}", "voter": {"id": "9"}}]}}""")
        main.onBackPressedDispatcher.onBackPressed()
        LoggedIn.settle(1500)
        click(main, "Housekeeping")
        ChatScreens.awaitMessages(main)
        assertTrue(Windows.texts().toString(), await { drawnOption(main, "No").first == "1" })
        ChatScreens.clickBefore(main, "Yes")
        val votes = { BackendStandIn.query("""{ lorsavex { pollsAndSurveys { polls { pollVotes(poll: "${poll.text("id")}") { nodes { optionId voter { id } } } } } } }""") }
        assertTrue(votes(), await { votes().contains("{\"optionId\":\"$yes\",\"voter\":{\"id\":\"7\"}}") })
        // The open room (the cable hands on none of its messages) draws my vote counted and chosen, Mia's not chosen,
        // and each bar at its share: 1 of the 2 votes.
        assertTrue(drawnOption(main, "Yes").toString(), await { drawnOption(main, "Yes").let { it.first == "1" && it.second > 20 } })
        assertEquals("1" to 0, drawnOption(main, "No"))
        assertTrue(drawnBars(main).toString(), await { drawnBars(main).let { it.size == 2 && it.all { share -> share in 0.4f..0.6f } } })
    }

    @Test
    fun tapOnAMessageClosesTheOpenSheet() {
        val main = room()
        Windows.click("attach")
        assertTrue(Windows.texts().toString(), await { "Gallery" in Windows.texts() && Drawn.shows(main, "Gallery") })
        // A finger's tap on a message (down and up again at once, no hold) closes the sheet.
        hold(main, "I can take it", 50)
        assertTrue(Windows.texts().toString(), await { "Gallery" !in Windows.texts() || !Drawn.shows(main, "Gallery") })
    }

    @Test
    fun readReceiptsShowWhoReadTheMessage() {
        val main = room("Housekeeping")
        hold(main, "Rooms 3 to 9 are done")
        Windows.click("read_receipt")
        assertTrue(Windows.texts().toString(), await { Windows.texts().any { it.contains("Tom") } })
    }

    @Test
    fun mentionedUserIsSentWithTheMessage() {
        val main = room()
        type(main, "@To")
        Windows.click("Tom Reyes ")
        Windows.click("send")
        await { stored().any { it.text("content").orEmpty().startsWith("@Tom") } }
        val sent = stored().first { it.text("content").orEmpty().startsWith("@Tom") }
        assertEquals("8", sent.getAsJsonArray("mentions").single().asJsonObject.getAsJsonObject("targetedAt").text("id"))
    }

    @Test
    fun pictureFromTheGalleryIsSentAndDrawnInTheRoom() {
        // In the direct room with Tom (no other test's room: the picture's row would push their messages off screen).
        val main = ChatScreens.chatTab()
        fun openTom() {
            type(main, "Tom")
            click(main, "Tom Reyes")
            assertTrue(await { main.supportFragmentManager.fragments.last().let { it is ChatMessageList && it.roomID == "ch-r2" } })
            LoggedIn.settle(1000)
        }
        openTom()
        Windows.click("attach")
        assertTrue(Windows.texts().toString(), await { "Gallery" in Windows.texts() && Drawn.shows(main, "Gallery") })
        Windows.click("Gallery")
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        fun picture(name: String) = Uri.fromFile(java.io.File(main.cacheDir, name).apply { outputStream().use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) } })
        // Two pictures picked: the picker answers with both in its clip data.
        val pictures = ClipData.newRawUri("", picture("lobby.png")).apply { addItem(ClipData.Item(picture("lobby2.png"))) }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = pictures })
        assertTrue(await(30) { ChatScreens.chat(main).chatState.value.selectedFiles.let { it.size == 2 && it.all { f -> f.status == File.Status.LORSAVEX } } })
        // The sheet is gone from over the input row: its send is drawn.
        assertTrue(Windows.texts().toString(), Drawn.shows(main, "send"))
        type(main, "The new lobby")
        Windows.click("send")
        assertTrue(await { stored("ch-r2").any { it.text("content") == "The new lobby" } })
        assertEquals(2, stored("ch-r2").first { it.text("content") == "The new lobby" }.getAsJsonArray("files").size())
        // The picture is drawn in its message's row: the green of its pixels inside the attachment box.
        fun greenDrawn(): Boolean {
            val boxes = ChatScreens.nodes(main).filter { "play5" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            val bitmap = Drawn.window(main)
            return boxes.any { box -> (box.boundsInWindow.top.toInt() until box.boundsInWindow.bottom.toInt()).sumOf { y ->
                (box.boundsInWindow.left.toInt() until box.boundsInWindow.right.toInt()).count { x ->
                    x in 0 until bitmap.width && y in 0 until bitmap.height && bitmap.getPixel(x, y) == Color.GREEN } } > 1000 }
        }
        assertTrue(Windows.texts().toString(), await { greenDrawn() })
        main.onBackPressedDispatcher.onBackPressed()
        LoggedIn.settle(1500)
        openTom()
        ChatScreens.awaitMessages(main)
        assertTrue(Windows.texts().toString(), await { greenDrawn() })
    }
}
