package com.lorsavex.connect.app.v1

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view.NotificationsTabActivity
import com.lorsavex.connect.app.v2.chat.ChatScreens
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The notifications screen the home toolbar's bell opens: its paged list, its filters and search, the swipe actions and
 * mark all. The last test changes what the others read, so they run in name order.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class NotificationsTest {
    private val seeded = listOf("Late checkout for room 204", "Tom Reyes mentioned you in Front Office", "Next week's rota is out",
        "Menu tasting on Friday", "Fold the towels in room 12")

    /** The bell (its image is described by the app's name) on the home tab's toolbar. */
    private fun fromTheBell(): Activity {
        val tabs = LoggedIn.mainTabs()
        Windows.click("Lorsavex")
        return AppStart.follow(tabs, 3).also { assertTrue(it is NotificationsTabActivity) }
    }

    private fun listed() = Windows.texts().filter { it in seeded }

    private fun filter(chip: String, option: String) {
        Windows.click(chip, 500)
        Windows.click(option, 200)
        Windows.click("Apply filter", 1000)
    }

    private fun nodes(screen: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(screen.window.decorView)
        return out
    }

    private fun SemanticsNode.says(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
        config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

    /** A finger drags the notification showing [row] to the left, as far as its actions. */
    private fun swipeLeft(screen: Activity, row: String) {
        Drawn.window(screen)
        val at = nodes(screen).first { it.says(row) }.boundsInWindow
        val y = at.center.y
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, t: Long) = screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, at.right, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, at.right - step * 60f, step * 16L)
        send(MotionEvent.ACTION_UP, at.right - 600f, 176)
        LoggedIn.settle(700)
    }

    /** Taps the action described [action] beside the notification showing [row]. */
    private fun tapIn(screen: Activity, row: String, action: String) {
        val all = nodes(screen)
        val y = all.first { it.says(row) }.boundsInWindow.center.y
        var target: SemanticsNode? = all.filter { it.says(action) }.minBy { kotlin.math.abs(it.boundsInWindow.center.y - y) }
        while (target!!.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(1000)
    }

    @Test
    fun a0_draggedToTheEndEachNotificationIsDrawnOnce() {
        // 26 not archived, more than the page the app asks (20): the four above, then the v1 seed's 22 by floor.
        val all = seeded.take(4) + (1..22).map { "Minibar check on floor $it" }
        // Each screen draws them in order, each once; the last one is reached; every one was drawn.
        ChatScreens.dragToEndDrawingEachOnce(fromTheBell(), all)
    }

    @Test
    fun a_filtersAndSearchNarrowTheList() {
        val screen = fromTheBell()
        // Not archived, at first.
        assertEquals(seeded.take(4), listed())
        filter("Read status", "Read")
        assertEquals(listOf("Menu tasting on Friday"), listed())
        Windows.click("Reset", 1000)
        filter("Type", "Shift note")
        assertEquals(listOf("Late checkout for room 204"), listed())
        Windows.click("Reset", 1000)
        filter("Not archived", "Archived")
        assertEquals(listOf("Fold the towels in room 12"), listed())
        Windows.click("Reset", 1000)
        nodes(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("rota"))
        LoggedIn.settle(2000)
        assertEquals(listOf("Next week's rota is out"), listed())
        assertTrue(Drawn.shows(screen, "Next week's rota is out"))
    }

    @Test
    fun b_swipeMarksReadAndArchivesThenMoreMarksAll() {
        val screen = fromTheBell()
        swipeLeft(screen, "Next week's rota is out")
        assertTrue(Drawn.shows(screen, "mute"))
        tapIn(screen, "Next week's rota is out", "mute")
        assertTrue(BackendStandIn.query("{ myalkimii { user { notifications(seen: true) { nodes { id } } } } }").contains("\"n2\""))
        swipeLeft(screen, "Late checkout for room 204")
        tapIn(screen, "Late checkout for room 204", "delete")
        assertTrue(BackendStandIn.query("{ myalkimii { user { notifications(archived: true) { nodes { id } } } } }").contains("\"n1\""))
        // More: every notification marked at once.
        Windows.click("More", 500)
        Windows.click("Archive older than a month", 200)
        Windows.click("Apply filter", 1000)
        assertFalse(BackendStandIn.query("{ myalkimii { user { notifications(seen: false) { nodes { id } } } } }").contains("\"id\""))
    }

    /**
     * A mention of me in a room of 25 messages, whose message is the 5th oldest, found by its own word and tapped: the
     * room opens with that message drawn, the messages around it in order, none twice. Its seeds come last (c_).
     */
    @Test
    fun c_mentionTappedOpensItsRoomAroundItsMessageEachDrawnOnce() {
        val texts = (1..25).map { if (it == 5) "@Anna Berg room 105 needs towels" else "Linen for room ${100 + it} is ready" }
        // The room's messages as the backend lists them, newest first.
        val messages = texts.mapIndexed { i, text -> """{"id": "nt-m$i", "content": "$text", "token": "msg-nt-m$i",
            "createdAt": "2026-12-02T09:%02d:00Z", "room": {"id": "nt-r1"}, "forwarded": false, "files": [],
            "mentions": [${if (i == 4) """{"id": "nt-mn", "targetedAt": {"id": "7"}}""" else ""}],
            "user": {"id": "8", "fullName": "Tom Reyes"}, "reactionsSummary": {"emojis": [], "totalCount": 0}}""".format(i) }.reversed()
        BackendStandIn.seed("""{"Store": {"Room": [{"id": "nt-r1", "name": "Linen Room", "kind": "group", "createdAt": "2026-11-02T09:00:00Z",
            "token": "room-nt-r1", "closedMessageCount": 0, "unreadCounts": 0, "isMuted": false, "isArchived": false, "userId": "7"}]},
            "Query": {"myalkimii": {"comms": {"messages": {"nodes": [${messages.joinToString()}]}}, "user": {"notifications": [{"id": "nt-n1",
            "title": "New mention", "description": "Tom Reyes mentioned you in Linen Room", "kind": "mention", "critical": false,
            "targetType": "Message", "targetId": "nt-m4", "roomId": "nt-r1", "target": {"owner": {"id": "nt-m4"}},
            "createdAt": "2026-12-02T09:04:00Z", "updatedAt": "2026-12-02T09:04:00Z"}]}}}}""")
        val screen = fromTheBell()
        ChatScreens.type(screen, "Linen")
        assertTrue(Windows.texts().toString(), ChatScreens.await { "Tom Reyes mentioned you in Linen Room" in Windows.texts() })
        ChatScreens.tap("Tom Reyes mentioned you in Linen Room", 500)
        val room = AppStart.follow(screen, 5) as MainTabActivity
        ChatScreens.awaitMessages(room)
        ChatScreens.await { ChatScreens.screen(room, texts)?.second.orEmpty().contains(texts[4]) }
        val drawn = ChatScreens.screen(room, texts)?.second.orEmpty()
        assertTrue(drawn.toString(), texts[4] in drawn && drawn == texts.filter { it in drawn } && drawn.size == drawn.toSet().size)
    }
}
