package com.lorsavex.connect.app.v2.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows

/** What an activity's window shows: view texts and Compose texts, and a click on a Compose node by its text. */
object Screens {
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        walk(activity.window.decorView.rootView) { v ->
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewRootForTest) nodes(v).forEach { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
            }
        }
        return out
    }

    /** Clicks the first clickable Compose node showing [text] (or holding it among its children). */
    fun click(activity: Activity, text: String, settle: Long = 1500) {
        val node = roots(activity).flatMap { nodes(it) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && shows(n, text)
        } ?: error("no clickable '$text' in ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(settle)
    }

    /**
     * Taps [text] as a finger on it does, in the top window that shows it: the innermost clickable Compose node that
     * shows it (a card's own click around it is not what the finger hits), else Windows.click (views). Then settles.
     */
    fun tap(text: String, settle: Long = 1500) {
        for (root in Windows.roots()) {
            val node = composeRoots(root).flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, text) }
                .maxByOrNull { depth(it) } ?: continue
            node.config[SemanticsActions.OnClick].action!!.invoke()
            LoggedIn.settle(settle)
            return
        }
        Windows.click(text, settle)
    }

    /** Taps the [text] nearest above [anchor] (or on its line): the "more" of the card titled [anchor]. */
    fun tapAbove(text: String, anchor: String, settle: Long = 1500) {
        for (root in Windows.roots()) {
            val all = composeRoots(root).flatMap { nodes(it) }
            val top = all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == anchor } == true }
                ?.boundsInWindow?.top ?: continue
            val node = all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, text) && it.boundsInWindow.top <= top }
                .maxByOrNull { it.boundsInWindow.top * 1000 + depth(it) } ?: continue
            node.config[SemanticsActions.OnClick].action!!.invoke()
            LoggedIn.settle(settle)
            return
        }
        error("no '$text' above '$anchor' in ${Windows.texts()}")
    }

    /** Taps the [n]th (from the top, from 0) of the innermost clickables showing [text] in the top window that has them. */
    fun tapNth(text: String, n: Int, settle: Long = 1500) {
        for (root in Windows.roots()) {
            val all = composeRoots(root).flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, text) }
            val innermost = all.filter { a -> all.none { b -> b !== a && generateSequence(b.parent) { it.parent }.any { it.id == a.id } } }
                .sortedBy { it.boundsInWindow.top }
            val node = innermost.getOrNull(n) ?: continue
            node.config[SemanticsActions.OnClick].action!!.invoke()
            LoggedIn.settle(settle)
            return
        }
        error("no '$text' number $n in ${Windows.texts()}")
    }

    /** Touches (finger down and up) the middle of the last laid-out node showing [text] in the top window that has one. */
    fun touch(text: String, settle: Long = 1500) {
        for (root in Windows.roots()) {
            val node = composeRoots(root).flatMap { nodes(it) }.lastOrNull { shows(it, text) && !it.boundsInWindow.isEmpty } ?: continue
            val at = node.boundsInWindow.center
            val time = android.os.SystemClock.uptimeMillis()
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
                val event = android.view.MotionEvent.obtain(time, time + 50, action, at.x, at.y, 0)
                root.dispatchTouchEvent(event)
                event.recycle()
                LoggedIn.settle(100)
            }
            LoggedIn.settle(settle)
            return
        }
        error("no '$text' to touch in ${Windows.texts()}")
    }

    /** Taps the [text] nearest below [anchor]: the reaction button of the card titled [anchor]. */
    fun tapBelow(text: String, anchor: String, settle: Long = 1500) {
        for (root in Windows.roots()) {
            val all = composeRoots(root).flatMap { nodes(it) }
            val top = all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == anchor } == true }
                ?.boundsInWindow?.top ?: continue
            val node = all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, text) && it.boundsInWindow.top > top }
                .minByOrNull { it.boundsInWindow.top * 1000 - depth(it) } ?: continue
            node.config[SemanticsActions.OnClick].action!!.invoke()
            LoggedIn.settle(settle)
            return
        }
        error("no '$text' below '$anchor' in ${Windows.texts()}")
    }

    /** Taps the smallest clickable beside [anchor], on its line (a poll option's round button beside its text). */
    fun tapBeside(anchor: String, settle: Long = 1500) {
        for (root in Windows.roots()) {
            val all = composeRoots(root).flatMap { nodes(it) }
            val line = all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == anchor } == true }
                ?.boundsInWindow?.center?.y ?: continue
            val node = all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !shows(it, anchor) &&
                it.boundsInWindow.top <= line && it.boundsInWindow.bottom >= line }
                .minByOrNull { it.boundsInWindow.width * it.boundsInWindow.height } ?: continue
            node.config[SemanticsActions.OnClick].action!!.invoke()
            LoggedIn.settle(settle)
            return
        }
        error("nothing to tap beside '$anchor' in ${Windows.texts()}")
    }

    /** Scrolls the top window's list down, as a finger does, [by] pixels a stroke, until [text] is on the screen (laid out, not only composed). */
    fun reveal(text: String, by: Float = 800f) {
        repeat(10) {
            if (text in Windows.texts() && Windows.roots().flatMap { composeRoots(it) }.flatMap { nodes(it) }
                    .any { n -> n.boundsInWindow.height > 0 && (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                        n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == text } == true) }) return
            val list = Windows.roots().flatMap { composeRoots(it) }.flatMap { nodes(it) }
                .first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, by)
            LoggedIn.settle(500)
        }
        error("'$text' never came into view: ${Windows.texts()}")
    }

    /** Scrolls the innermost list that shows [row] sideways, as a finger does, until [text] is in it (a filter chip). */
    fun revealAcross(row: String, text: String) {
        val list = Windows.roots().flatMap { composeRoots(it) }.flatMap { nodes(it) }
            .filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null && shows(it, row) }.maxBy { depth(it) }
        repeat(6) {
            if (text in Windows.texts()) return
            list.config[SemanticsActions.ScrollBy].action!!.invoke(300f, 0f)
            LoggedIn.settle(300)
        }
        if (text !in Windows.texts()) error("'$text' never came into view: ${Windows.texts()}")
    }

    /** Types [value] into the Compose text field showing [label] (its label or placeholder), in the top window that has one. */
    fun type(label: String, value: String, settle: Long = 1500) {
        for (root in Windows.roots()) {
            val field = composeRoots(root).flatMap { nodes(it) }
                .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && (shows(it, label) || it.parent?.let { p -> shows(p, label) } == true) }
                ?: continue
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            LoggedIn.settle(settle)
            return
        }
        error("no text field '$label' in ${Windows.texts()}")
    }

    private fun depth(n: SemanticsNode): Int = generateSequence(n) { it.parent }.count()

    private fun composeRoots(view: View): List<ViewRootForTest> {
        val out = mutableListOf<ViewRootForTest>()
        walk(view) { if (it is ViewRootForTest) out += it }
        return out
    }

    private fun shows(n: SemanticsNode, text: String): Boolean =
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == text } == true ||
            n.children.any { shows(it, text) }

    private fun roots(activity: Activity): List<ViewRootForTest> = composeRoots(activity.window.decorView.rootView)

    private fun nodes(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun walk(view: View, visit: (View) -> Unit) {
        if (view.visibility != View.VISIBLE) return
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), visit)
    }
}
