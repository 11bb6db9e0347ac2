package com.lorsavex.connect.app.v2.chat

import android.app.Activity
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
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.application.observer.ApplicationObserver
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** What the tests of this package share: the chat tab opened as the tab bar opens it, and the Compose nodes on screen. */
object ChatScreens {
    /**
     * The main tabs, then the chat tab. With [foreground], the app first comes to the foreground as Android brings
     * it there at its start (ApplicationObserver's ON_START, which Robolectric does not send): it stores the user's
     * permissions (the chat's poll ones among them) before the tabs start.
     */
    fun chatTab(foreground: Boolean = false): MainTabActivity {
        if (foreground) {
            LoggedIn.prefs()
            ApplicationObserver().onForeground()
            LoggedIn.settle(2000)
        }
        val main = LoggedIn.mainTabs()
        main.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.chat
        await { shared().chatRooms.chatRooms.isNotEmpty() }
        LoggedIn.settle(500)
        return main
    }

    /** Lets the app run until [done] holds, at most [seconds] of wall time (a slower machine takes longer); [done]'s last answer. */
    fun await(seconds: Int = 15, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) LoggedIn.settle(200)
        return done()
    }

    /** Lays out what changed since the last frame, as compose-ui-test does before it reads the tree (Robolectric draws no frames). */
    fun frame(activity: Activity) {
        fun walk(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView.rootView)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The chat tab, then the seeded room [name] ("Front Office") tapped in its list. */
    fun room(name: String = "Front Office", foreground: Boolean = false): MainTabActivity {
        val main = chatTab(foreground)
        await { name in Windows.texts() }
        click(main, name)
        awaitMessages(main)
        return main
    }

    /**
     * Lets the app run until the opened room's messages are loaded and on screen: the room shows them a second after
     * its load answers (loadRoomMessages enables the scroll listener first), later on a slower machine.
     */
    fun awaitMessages(main: MainTabActivity) {
        fun loaded() = shared().messages.firstOrNull()?.node?.room?.id.let { it != null && it == chat(main).chatState.value.selectedRoomId }
        await { loaded() && Windows.texts().let { shown -> shared().messages.any { it.node?.content in shown } } }
        LoggedIn.settle(300)
    }

    fun chat(activity: MainTabActivity): ChatViewModel = ViewModelProvider(activity)[ChatViewModel::class.java]

    fun shared() = LorsavexKotlinApp.sharedViewModel.sharedState.value

    /** Types [text] into the first text input on screen, as the keyboard would. */
    fun type(activity: Activity, text: String) {
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        LoggedIn.settle(1000)
    }

    /** Types [text] into the text input that shows [label] (its placeholder or label), as the keyboard would. */
    fun typeInto(activity: Activity, label: String, text: String) {
        fun shows(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            n.config.getOrNull(SemanticsProperties.EditableText)?.text == label || n.children.any { shows(it) }
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null && shows(it) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        LoggedIn.settle(500)
    }

    fun nodes(activity: Activity): List<SemanticsNode> {
        repeat(2) { frame(activity) }
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) out += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView.rootView)
        return out
    }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.EditableText).let { if (it == null) emptyList() else listOf(it.text) }
    }

    /** Clicks the nearest clickable node drawn before the one holding [text] (an icon button beside a label). */
    fun clickBefore(activity: Activity, text: String) {
        val all = nodes(activity)
        val at = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        all.subList(0, at).last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(1500)
    }

    /** Presses the first node showing [text] with a finger and holds it for [ms], as a user's press and hold. */
    fun hold(activity: Activity, text: String, ms: Long = 800) {
        val node = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val at = node.boundsInWindow.center
        val decor = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        LoggedIn.settle(ms)
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
        LoggedIn.settle(1000)
    }

    /**
     * Taps the node showing [text] in the top window that has it (a dialog's, a sheet's or the activity's): its
     * nearest clickable self or ancestor, as a finger on that text would; then settles.
     */
    fun tap(text: String, settle: Long = 1500) {
        for (root in Windows.roots()) {
            val all = mutableListOf<SemanticsNode>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is ViewRootForTest) all += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            var node = all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: continue
            while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("nothing clickable holds $text")
            node.config[SemanticsActions.OnClick].action!!.invoke()
            settle(settle)
            return
        }
        error("no '$text' in ${Windows.texts()}")
    }

    /**
     * Runs the main looper one task at a time for about [ms] of real time, its clock kept to real time: a popup
     * (a DropdownMenu) polls its position every frame, which holds ShadowLooper.idleFor for good.
     */
    fun settle(ms: Long = 1500) {
        val looper = shadowOf(Looper.getMainLooper())
        val r0 = System.currentTimeMillis()
        val v0 = SystemClock.uptimeMillis()
        while (System.currentTimeMillis() - r0 < ms) {
            val ahead = (SystemClock.uptimeMillis() - v0) - (System.currentTimeMillis() - r0)
            if (ahead > 0) Thread.sleep(minOf(ahead, 20))
            else if (!looper.isIdle) looper.runOneTask()
            else { Thread.sleep(10); ShadowSystemClock.advanceBy(Duration.ofMillis(10)) }
        }
    }

    /** Clicks the nearest clickable node holding [text] (itself or an ancestor), as a tap would. */
    fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "nothing clickable holds $text" }.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(1500)
    }

    /**
     * From the list that holds [all] (in their order) showing its first, a finger drags it to its end (a list that
     * draws a spinner in place of its rows while a page loads is waited for): each screen draws them in order, each
     * once, every one is drawn, the last at the end, and no page spinner turns under it.
     */
    fun dragToEndDrawingEachOnce(main: Activity, all: List<String>) {
        val start = System.currentTimeMillis()
        var shown = screen(main, all)
        while (shown?.second?.firstOrNull() != all.first() && System.currentTimeMillis() < start + 15_000) { settle(200); shown = screen(main, all) }
        val screens = mutableListOf(shown!!.second)
        while (screens.takeLast(2).count { it.lastOrNull() == all.last() } < 2 && System.currentTimeMillis() < start + 120_000) {
            dragUp(main, shown!!.first)
            shown = screen(main, all)
            while (shown == null && System.currentTimeMillis() < start + 120_000) { settle(200); shown = screen(main, all) }
            screens += shown!!.second
        }
        fun inOrder(screen: List<String>) = screen == all.filter { it in screen }
        assertTrue(screens.joinToString("\n"), screens.all { inOrder(it) } && screens.last().lastOrNull() == all.last())
        assertEquals(all.toSet(), screens.flatten().toSet())
        assertTrue("no page spinner under the last", laidOutNodes(main).none { n -> n.boundsInWindow.overlaps(shown!!.first) &&
            n.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate })
    }

    /** The Compose nodes on screen, laid out, the looper not idled (a turning spinner's frames never end). */
    fun laidOutNodes(main: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); out += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(main.window.decorView)
        return out
    }

    /** The list that holds [titles], and those of them drawn whole inside it (more than one colour), top to bottom. */
    fun screen(main: Activity, titles: List<String>): Pair<Rect, List<String>>? {
        val rows = laidOutNodes(main).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text in titles } }
        var node = rows.firstOrNull()
        while (node != null && node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) == null) node = node.parent
        val list = node?.boundsInWindow ?: return null
        val bitmap = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888)
        var copied = -1
        PixelCopy.request(main.window, bitmap, { copied = it }, Handler(Looper.getMainLooper()))
        while (copied == -1) settle(20)
        return list to rows.filter { n -> n.boundsInWindow.let { b -> b.top >= list.top && b.bottom <= list.bottom &&
            (b.top.toInt() until b.bottom.toInt()).any { y -> (b.left.toInt() until b.right.toInt()).any { x -> bitmap.getPixel(x, y) != bitmap.getPixel(b.left.toInt(), b.top.toInt()) } } } }
            .sortedBy { it.boundsInWindow.top }.map { it.config[SemanticsProperties.Text].first().text }
    }

    /** A finger drags the [list] up by two thirds of its height and stops before it lifts (no fling). */
    fun dragUp(main: Activity, list: Rect) {
        val x = list.center.x
        val y = list.bottom - list.height / 6
        val decor = main.window.decorView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y - dy, 0).also { decor.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) { settle(16); send(MotionEvent.ACTION_MOVE, list.height / 15 * i) }
        settle(300)
        send(MotionEvent.ACTION_UP, list.height * 2 / 3)
        settle(500)
    }
}
