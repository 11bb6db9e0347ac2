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
import com.lorsavex.connect.app.testing.LoggedIn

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

    private fun shows(n: SemanticsNode, text: String): Boolean =
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == text } == true ||
            n.children.any { shows(it, text) }

    private fun roots(activity: Activity): List<ViewRootForTest> {
        val out = mutableListOf<ViewRootForTest>()
        walk(activity.window.decorView.rootView) { if (it is ViewRootForTest) out += it }
        return out
    }

    private fun nodes(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun walk(view: View, visit: (View) -> Unit) {
        if (view.visibility != View.VISIBLE) return
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), visit)
    }
}
