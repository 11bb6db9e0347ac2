package com.lorsavex.connect.app.v3

import android.view.Choreographer
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.robolectric.Robolectric
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity

/** Drives the v3 screens as a user does: the More menu's fragment in the main content, Compose nodes by text. */
object V3Screen {
    fun str(id: Int, vararg args: Any): String = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id, *args)

    /** The main tabs logged in, with [fragment] opened the way the More menu row opens it (main_content, back stack). */
    fun open(tabId: String, fragment: Fragment = getFeatureFragment(tabId), ms: Long = 4000, main: MainTabActivity? = null): MainTabActivity {
        // Splash routes the logged-in user to the main tabs (LoggedIn.mainTabs); a second splash start in one
        // JVM stays on the splash, so the main tabs are started here as the splash starts them.
        val main = main ?: run {
            freshProcess()
            LoggedIn.prefs()
            val controller = Robolectric.buildActivity(MainTabActivity::class.java).setup()
            started = controller
            AppStart.follow(controller.get(), seconds = 5) as MainTabActivity
        }
        main.supportFragmentManager.beginTransaction().replace(R.id.main_content, fragment, tabId).addToBackStack(null).commit()
        LoggedIn.settle(ms)
        return main
    }

    private var started: org.robolectric.android.controller.ActivityController<MainTabActivity>? = null
    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<out android.app.Activity>>()

    /** Ends the test's main tabs (as leaving the app does), so that their compositions stop with the test. */
    fun close() {
        started?.let { runCatching { it.pause().stop().destroy() } }
        started = null
        launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        LoggedIn.settle(300)
    }

    /**
     * Robolectric gives each test a new Application but keeps static fields: LocalApolloClient would go on
     * with the previous test's context and its closed cache database. A new process starts with none.
     */
    fun freshProcess() {
        val c = Class.forName("com.lorsavex.connect.app.network.apollo.LocalApolloClient")
        listOf("apolloClient", "context").forEach { c.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        // Compose's AndroidUiDispatcher.Main (and the GlobalSnapshotManager running on it) are made once per JVM on
        // the main thread's Choreographer, which Robolectric replaces for each test: they are made again here.
        val ctor = AndroidUiDispatcher::class.java.getDeclaredConstructor(Choreographer::class.java, Handler::class.java)
        val ui = ctor.apply { isAccessible = true }.newInstance(Choreographer.getInstance(), Handler(Looper.getMainLooper()))
        val lazy = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, ui + ui.frameClock)
        val gsm = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        listOf("started", "sent").forEach { (gsm.getDeclaredField(it).apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false) }
    }

    /** Every window's root view (dialogs and sheets too). */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(instance) as List<View>).filter { it.isAttachedToWindow }
    }

    fun nodes(merged: Boolean = true): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) {
                v.measureAndLayoutForTest()
                fun add(n: SemanticsNode) { out += n; n.children.forEach(::add) }
                add(if (merged) v.semanticsOwner.rootSemanticsNode else v.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach(::walk)
        return out
    }

    fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

    /** All texts shown (Compose and views). */
    fun texts(): List<String> {
        val out = nodes(false).flatMap { it.texts() }.toMutableList()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is android.widget.TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach(::walk)
        return out.filter { it.isNotBlank() }
    }

    fun shows(text: String) = texts().any { it.contains(text) }

    /** Taps the clickable node that shows [text] (the [index]th one), then lets the app settle. */
    fun click(text: String, index: Int = 0, ms: Long = 2500) {
        val node = nodes(false).filter { n -> n.texts().any { it.contains(text) } }.map { n ->
            var c: SemanticsNode? = n
            while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
            c
        }.filterNotNull().distinctBy { it.id }.getOrNull(index) ?: error("no clickable '$text' in ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(ms)
    }

    /** Types [value] into the [index]th text field (or the one labelled [label]). */
    fun type(value: String, index: Int = 0, label: String? = null) {
        val fields = nodes(true).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .filter { label == null || it.texts().any { t -> t.contains(label) } }
        (fields.getOrNull(index) ?: error("no text field $index/$label in ${texts()}"))
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        LoggedIn.settle(800)
    }

    /**
     * The app started from its launcher, logged in, as a user starts it: the splash leads to the main tabs; then the
     * More tab and the row [feature] of the server's menu are tapped (no feature: the main tabs as they open).
     */
    fun fromMore(feature: String?, ms: Long = 2000): MainTabActivity {
        crashes.clear()
        val host = Thread.getDefaultUncaughtExceptionHandler()
        if (host !is Recorder) Thread.setDefaultUncaughtExceptionHandler(Recorder(host))
        freshProcess()
        LoggedIn.prefs()
        AppStart.online()
        var current: android.app.Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().also { launched += it }.get()
        val end = System.currentTimeMillis() + 20_000
        while (current !is MainTabActivity && System.currentTimeMillis() < end) current = follow(250) ?: current
        settle(1000)
        if (feature != null) { tap("More"); tap(feature, ms) }
        return current as MainTabActivity
    }

    /** Starts the activity the app asked for while settling [ms] (as Android would), or null when it asked for none. */
    fun follow(ms: Long = 1500): android.app.Activity? {
        val app = org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        settle(ms)
        val next = app.nextStartedActivity?.takeIf { it.component != null } ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<out android.app.Activity>
        return Robolectric.buildActivity(type, next).setup().also { launched += it }.get().also { settle(1500) }
    }

    /** The main tabs that [fromMore] started. */
    fun current(): MainTabActivity? = launched.map { it.get() }.filterIsInstance<MainTabActivity>().lastOrNull()

    /** What crashed a thread of the app (Android would end the app) since [fromMore] started it. */
    val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    private class Recorder(val host: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, error: Throwable) { crashes += error; host?.uncaughtException(thread, error) }
    }

    /**
     * Runs the main looper one task at a time for about [ms] of real time, its clock kept to real time: an endless
     * frame loop (a popup's position poll, an animation) can neither hold it nor run its clock ahead of the network.
     */
    fun settle(ms: Long = 1500) {
        val looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper())
        val r0 = System.currentTimeMillis()
        val v0 = android.os.SystemClock.uptimeMillis()
        while (System.currentTimeMillis() - r0 < ms) {
            val ahead = (android.os.SystemClock.uptimeMillis() - v0) - (System.currentTimeMillis() - r0)
            if (ahead > 0) Thread.sleep(minOf(ahead, 20))
            else if (!looper.isIdle) looper.runOneTask()
            else { Thread.sleep(10); org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(10)) }
        }
    }

    /**
     * Taps [text] as a finger on it does: the innermost clickable Compose node that shows it (itself or in its
     * children), in the top window that has one; else a view that shows it. Waits (up to [wait] ms) for it to show
     * and be enabled first (a finger cannot tap a disabled control), then settles for [ms].
     */
    fun tap(text: String, ms: Long = 1500, wait: Long = 8000, within: String? = null, index: Int = 0) {
        val end = System.currentTimeMillis() + wait
        while (true) {
            val node = clickable(text, within, index)
            if (node != null && SemanticsProperties.Disabled !in node.config) { node.config[SemanticsActions.OnClick].action!!.invoke(); settle(ms); return }
            if (node == null && view(text)?.isEnabled == true) { view(text)!!.performClick(); settle(ms); return }
            check(System.currentTimeMillis() < end) { "no enabled clickable '$text' in ${Windows.texts()}" }
            settle(200)
        }
    }

    /**
     * Whether the main looper comes to rest within [ms] of real time: nothing left to run in the next second, as
     * when no endless frame loop (an animation that never ends) holds it.
     */
    fun idles(ms: Long = 3000): Boolean {
        val looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            settle(100)
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next - android.os.SystemClock.uptimeMillis() > 1000) return true
        }
        return false
    }

    /** Waits (up to [wait] ms) until [text] shows in some window; true when it does. */
    fun waitFor(text: String, wait: Long = 8000): Boolean {
        val end = System.currentTimeMillis() + wait
        while (Windows.texts().none { it == text }) { if (System.currentTimeMillis() > end) return false; settle(200) }
        return true
    }

    /** The [index]th innermost clickable node showing [text] (within the smallest part that also shows [within]). */
    private fun clickable(text: String, within: String? = null, index: Int = 0): SemanticsNode? {
        for (root in Windows.roots()) {
            val owners = mutableListOf<ViewRootForTest>()
            fun walk(v: View) { if (v.visibility != View.VISIBLE) return; if (v is ViewRootForTest) owners += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(root)
            val nodes = owners.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            var hits = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, text) }
                .filter { n -> n.children.none { holdsClickable(it, text) } }
            if (within != null) {
                // the row of [within]: the hits level with it (nearest to its middle), from the left
                // where [within] lies (unclipped: a row swiped aside takes its texts out of the window)
                val y = (nodes.firstOrNull { it.texts().contains(within) } ?: continue).let { it.positionInWindow.y + it.size.height / 2f }
                val nearest = hits.minOfOrNull { kotlin.math.abs(it.boundsInWindow.center.y - y) } ?: continue
                hits = hits.filter { kotlin.math.abs(it.boundsInWindow.center.y - y) - nearest < 1f }.sortedBy { it.boundsInWindow.left }
            }
            hits.getOrNull(index)?.let { return it }
        }
        return null
    }

    /** Drags the row showing [text] sideways by [dx] pixels as a finger does (down, moves, up), then settles. */
    fun swipe(text: String, dx: Float, ms: Long = 1500) {
        for (root in Windows.roots()) {
            val owners = mutableListOf<ViewRootForTest>()
            fun walk(v: View) { if (v.visibility != View.VISIBLE) return; if (v is ViewRootForTest) owners += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(root)
            for (owner in owners) {
                val node = owner.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).firstOrNull { n -> n.texts().contains(text) && n.boundsInWindow.height > 0 } ?: continue
                val view = owner as View
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                val x = node.boundsInWindow.center.x - at[0]
                val y = node.boundsInWindow.center.y - at[1]
                val down = android.os.SystemClock.uptimeMillis()
                fun send(action: Int, dxNow: Float) {
                    val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x + dxNow, y, 0)
                    view.dispatchTouchEvent(event)
                    event.recycle()
                }
                send(android.view.MotionEvent.ACTION_DOWN, 0f)
                for (i in 1..10) { settle(16); send(android.view.MotionEvent.ACTION_MOVE, dx * i / 10) }
                send(android.view.MotionEvent.ACTION_UP, dx)
                settle(ms)
                return
            }
        }
        error("no '$text' to swipe in ${Windows.texts()}")
    }

    private fun view(text: String): View? {
        for (root in Windows.roots()) {
            var found: View? = null
            fun walk(v: View) {
                if (found != null || v.visibility != View.VISIBLE) return
                if ((v is android.widget.TextView && v.text.toString() == text) || v.contentDescription?.toString() == text) {
                    var t: View? = v
                    while (t != null && !t.isClickable) t = t.parent as? View
                    found = t
                }
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            if (found != null) return found
        }
        return null
    }

    private fun holds(n: SemanticsNode, text: String): Boolean = n.texts().any { it == text } || n.children.any { holds(it, text) }
    private fun holdsClickable(n: SemanticsNode, text: String): Boolean =
        (n.config.getOrNull(SemanticsActions.OnClick) != null && holds(n, text)) || n.children.any { holdsClickable(it, text) }

    /**
     * Types [value] into the [index]th text field (of those showing [label]: a form's field by its placeholder, not a
     * search field of the screen before) of the top window that has one, waiting (up to [wait] ms) for it to show; then settles.
     */
    fun enter(value: String, index: Int = 0, ms: Long = 800, label: String? = null, wait: Long = 8000) {
        val end = System.currentTimeMillis() + wait
        while (true) {
            for (root in Windows.roots()) {
                val owners = mutableListOf<ViewRootForTest>()
                fun walk(v: View) { if (v.visibility != View.VISIBLE) return; if (v is ViewRootForTest) owners += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
                walk(root)
                val field = owners.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                    .filter { it.config.getOrNull(SemanticsActions.SetText) != null && (label == null || it.texts().contains(label)) }
                    .getOrNull(index) ?: continue
                field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)); settle(ms); return
            }
            check(System.currentTimeMillis() < end) { "no text field $index/$label in ${Windows.texts()}" }
            settle(200)
        }
    }
}
