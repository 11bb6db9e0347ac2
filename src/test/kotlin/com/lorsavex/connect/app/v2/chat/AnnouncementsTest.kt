package com.lorsavex.connect.app.v2.chat

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view.AnnouncementsFragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The announcements screen, opened as the home screen's announcement card opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)  // the drag test seeds more announcements: it runs last
class AnnouncementsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun announcementsScreenListsTheAnnouncements() {
        val main = LoggedIn.mainTabs()
        main.supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, AnnouncementsFragment.newInstance(), AnnouncementsFragment.TAG).addToBackStack(null).commit()
        LoggedIn.settle(3000)
        val texts = ChatScreens.texts(main)
        assertTrue(texts.toString(), "Pool closed on Monday" in texts && "Fire drill on Thursday" in texts)
    }

    /**
     * From Home ("Learn more" on the announcement card) to Updates, with more announcements than the page the app asks
     * (10): a finger drags the list to its end; each screen draws the announcements in their order, each once, every
     * one is drawn, the last at the end, and no page spinner turns under it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun draggedToItsEndTheUpdatesDrawEveryAnnouncementOnce() {
        val notices = (1..25).map { "Notice %02d".format(it) }
        val seeded = notices.mapIndexed { i, title ->
            """{"id": "an-p$i", "createdAt": "2026-11-20T09:00:00Z", "title": "$title", "message": "Read it.", "attachment": null}""" }
        BackendStandIn.seed("""{"Query": {"myalkimii": {"user": {"announcements": [${seeded.joinToString()}]}}}}""")
        val all = listOf("Fire drill on Thursday", "Pool closed on Monday") + notices
        val main = LoggedIn.mainTabs()
        LoggedIn.settle(2000)
        // Past its first page the list draws a spinner that turns until the next page: the looper runs in real time.
        Windows.click("Learn more", settle = 0)
        val start = System.currentTimeMillis()
        var shown = screen(main, all)
        while (shown?.second?.firstOrNull() != all.first() && System.currentTimeMillis() < start + 15_000) { ChatScreens.settle(200); shown = screen(main, all) }
        val screens = mutableListOf(shown!!.second)
        while (screens.takeLast(2).count { it.lastOrNull() == all.last() } < 2 && System.currentTimeMillis() < start + 120_000) {
            dragUp(main, shown!!.first)
            shown = screen(main, all)
            screens += shown!!.second
        }
        fun inOrder(screen: List<String>) = screen == all.filter { it in screen }
        assertTrue(screens.joinToString("\n"), screens.all { inOrder(it) } && screens.last().lastOrNull() == all.last())
        assertEquals(all.toSet(), screens.flatten().toSet())
        assertTrue("no page spinner under the last", nodes(main).none { n -> n.boundsInWindow.overlaps(shown!!.first) &&
            n.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate })
    }

    /** The Compose nodes on screen, laid out, the looper not idled (a turning spinner's frames never end). */
    private fun nodes(main: MainTabActivity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); out += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(main.window.decorView)
        return out
    }

    /** The list that holds [titles], and those of them drawn whole inside it (more than one colour), top to bottom. */
    private fun screen(main: MainTabActivity, titles: List<String>): Pair<Rect, List<String>>? {
        val rows = nodes(main).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text in titles } }
        var node = rows.firstOrNull()
        while (node != null && node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) == null) node = node.parent
        val list = node?.boundsInWindow ?: return null
        val bitmap = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888)
        var copied = -1
        PixelCopy.request(main.window, bitmap, { copied = it }, Handler(Looper.getMainLooper()))
        while (copied == -1) ChatScreens.settle(20)
        return list to rows.filter { n -> n.boundsInWindow.let { b -> b.top >= list.top && b.bottom <= list.bottom &&
            (b.top.toInt() until b.bottom.toInt()).any { y -> (b.left.toInt() until b.right.toInt()).any { x -> bitmap.getPixel(x, y) != bitmap.getPixel(b.left.toInt(), b.top.toInt()) } } } }
            .sortedBy { it.boundsInWindow.top }.map { it.config[SemanticsProperties.Text].first().text }
    }

    /** A finger drags the [list] up by two thirds of its height and stops before it lifts (no fling). */
    private fun dragUp(main: MainTabActivity, list: Rect) {
        val x = list.center.x
        val y = list.bottom - list.height / 6
        val decor = main.window.decorView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y - dy, 0).also { decor.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) { ChatScreens.settle(16); send(MotionEvent.ACTION_MOVE, list.height / 15 * i) }
        ChatScreens.settle(300)
        send(MotionEvent.ACTION_UP, list.height * 2 / 3)
        ChatScreens.settle(500)
    }
}
