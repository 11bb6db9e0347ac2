package com.lorsavex.connect.app.v2.tasks

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

/** What the area's tests share: a screen put in main_content as the More menu puts it, and what the screen shows. */
object Screens {
    /** The main tabs, logged in, started from the launcher. */
    fun mainTabs(): MainTabActivity = LoggedIn.mainTabs()

    fun open(fragment: Fragment, main: MainTabActivity = mainTabs(), ms: Long = 3000): MainTabActivity {
        main.supportFragmentManager.beginTransaction().replace(R.id.main_content, fragment).addToBackStack(null).commit()
        LoggedIn.settle(ms)
        return main
    }

    fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView.rootView)

    fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            // Compose's pending measure and layout first, so lazy rows that arrived since the last frame have nodes.
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewRootForTest) out += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The texts of the Compose nodes and the TextViews on screen. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView.rootView)

    fun texts(root: View): List<String> {
        val views = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) views += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return views + nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** Clicks the clickable thing beside [text] (a row's icon): the one level with it nearest up the tree, not one holding the text. */
    fun clickNear(activity: Activity, text: String, ms: Long = 2000) {
        var child = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val y = child.boundsInRoot.center.y
        var target: SemanticsNode? = null
        while (target == null) {
            val parent = checkNotNull(child.parent) { "nothing clickable near $text" }
            val found = mutableListOf<SemanticsNode>()
            fun collect(n: SemanticsNode) { if (n.config.getOrNull(SemanticsActions.OnClick) != null) found += n else n.children.forEach(::collect) }
            parent.children.filter { it.id != child.id }.forEach(::collect)
            target = found.minByOrNull { kotlin.math.abs(it.boundsInRoot.center.y - y) }
            child = parent
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(ms)
    }

    /** Taps the first tick box (a toggleable node) in the nearest part of the screen around [text]. */
    fun toggleNear(activity: Activity, text: String, ms: Long = 2000) {
        fun toggle(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.ToggleableState) != null) n else n.children.firstNotNullOfOrNull { toggle(it) }
        var node: SemanticsNode? = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && toggle(node) == null) node = node.parent
        checkNotNull(node?.let { toggle(it) }) { "no tick box near $text" }.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(ms)
    }

    /** Whether the first tick box near [text] is ticked. */
    fun tickedNear(activity: Activity, text: String): Boolean {
        fun toggle(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.ToggleableState) != null) n else n.children.firstNotNullOfOrNull { toggle(it) }
        var node: SemanticsNode? = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && toggle(node) == null) node = node.parent
        return node?.let { toggle(it) }?.config?.get(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.On
    }

    /** The main tabs from the launcher, then More and the server menu's entry [entry], tapped. */
    fun more(entry: String): MainTabActivity {
        val main = mainTabs()
        LoggedIn.settle(1500)
        Windows.click("More", 2000)
        Windows.click(entry, 3000)
        return main
    }

    /** Lets the app run until [text] is in a window (each look draws the windows, so Compose lays out). */
    fun waitFor(text: String, ms: Long = 6000): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (text in Windows.texts()) return true
            LoggedIn.settle(300)
        }
        return false
    }

    /** Types [text] into the text field described [description] (or holding it), as the keyboard would. */
    fun type(activity: Activity, description: String, text: String, ms: Long = 1500) {
        fun editable(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull { editable(it) }
        val field = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
        checkNotNull(editable(field)) { "no text field in $description" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        LoggedIn.settle(ms)
    }

    /** Taps the clickable node showing [text] that lies level with the row showing [row] (that row's own option). */
    fun clickInRow(activity: Activity, row: String, text: String, ms: Long = 2000) {
        fun shows(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || n.children.any { shows(it) }
        val all = nodes(activity)
        val y = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == row } }.boundsInRoot.center.y
        all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null && shows(it) }
            .minBy { kotlin.math.abs(it.boundsInRoot.center.y - y) }.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(ms)
    }

    /** Taps the plain mark (a clickable icon without text) inside the clickable row showing [row]. */
    fun clickMark(activity: Activity, row: String, ms: Long = 2000) {
        val text = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == row } }
        val rowNode = generateSequence(text) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        rowNode.children.last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(ms)
    }

    /** Taps the button right beside the node described [description] (a text field's send button), on screen or not. */
    fun clickBeside(activity: Activity, description: String, ms: Long = 2000) {
        fun SemanticsNode.left() = positionInRoot.x
        fun SemanticsNode.top() = positionInRoot.y
        val all = nodes(activity)
        val field = all.first { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
        all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.left() >= field.left() + field.size.width &&
            it.top() < field.top() + field.size.height && it.top() + it.size.height > field.top() }
            .minBy { it.left() }.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(ms)
    }

    /** Taps the tab titled [text]. */
    fun clickTab(activity: Activity, text: String, ms: Long = 2000) {
        nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Role) == Role.Tab &&
            n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(ms)
    }

    /** Drags the row showing [text] sideways by [dx] pixels (and up or down by [dy]) with the finger, as a swipe does. */
    fun swipe(activity: Activity, text: String, dx: Float, ms: Long = 1500, dy: Float = 0f) {
        val at = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInWindow.center
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, i: Int, t: Long) = MotionEvent.obtain(start, start + t, action, at.x + dx * i / 10, at.y + dy * i / 10, 0)
            .also { activity.window.decorView.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0, 0)
        for (i in 1..10) { touch(MotionEvent.ACTION_MOVE, i, i * 16L); LoggedIn.settle(20) }
        touch(MotionEvent.ACTION_UP, 10, 180)
        LoggedIn.settle(ms)
    }

    /** Clicks the nearest clickable node holding [text], as a tap would. */
    fun click(activity: Activity, text: String, ms: Long = 1500) {
        var node: SemanticsNode? = nodes(activity).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "nothing clickable holds $text" }.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(ms)
    }
}
