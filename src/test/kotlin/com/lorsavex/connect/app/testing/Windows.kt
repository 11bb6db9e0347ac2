package com.lorsavex.connect.app.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/**
 * What a user sees and taps in every window the app shows: activities, dialogs, sheets and popups each have a window
 * of their own. The top window is searched first. Each window is drawn before its tree is read: Compose lays out
 * what changed when it draws, so a tree read without a draw can hold stale bounds and nodes.
 */
object Windows {
    fun roots(): List<View> = WindowManagerGlobal.getInstance().windowViews
        .filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }.reversed()
        .onEach { root -> if (root.width > 0 && root.height > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }

    /** The texts (and content descriptions) of views and Compose nodes in every window. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        roots().forEach { root -> walk(root) { v ->
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewRootForTest) nodes(v).forEach { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
            }
        } }
        return out
    }

    /**
     * Taps what shows [text], in the top window that has it: a clickable Compose node showing it (or holding it among
     * its children), or a clickable view that shows it (or its nearest clickable parent); then settles.
     */
    fun click(text: String, settle: Long = 1500) {
        for (root in roots()) {
            var done = false
            walk(root) { v ->
                if (done) return@walk
                if (v is ViewRootForTest) nodes(v).firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && shows(n, text) }
                    ?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); done = true }
                else if (v is TextView && v.text.toString() == text || v.contentDescription?.toString() == text) {
                    var target: View? = v
                    while (target != null && !target.isClickable) target = target.parent as? View
                    target?.let { it.performClick(); done = true }
                }
            }
            if (done) { LoggedIn.settle(settle); return }
        }
        error("no clickable '$text' in ${texts()}")
    }

    private fun shows(n: SemanticsNode, text: String): Boolean =
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == text } == true ||
            n.children.any { shows(it, text) }

    private fun nodes(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun walk(view: View, visit: (View) -> Unit) {
        if (view.visibility != View.VISIBLE) return
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), visit)
    }
}
