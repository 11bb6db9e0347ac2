/*
 * Reads the texts an activity shows and taps Compose nodes by their text. roots gathers the
 * activity's decor view and, by reflection on WindowManagerGlobal, every other root view whose
 * context unwraps to that same activity. collect walks each root depth first, skipping subtrees
 * that are not visible, and takes TextView texts and the texts of unmerged Compose semantics
 * nodes. shows polls those texts in real time while advancing the looper; click finds a node by
 * exact text and climbs to the nearest clickable ancestor.
 */
package com.lorsavex.connect.app.v1

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** What a screen shows (view texts and Compose texts), and a tap on a Compose node by its text. */
object Screen {
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { t -> roots(activity).forEach { collect(it, t, null) } }

    /** The activity's window and the windows above it (dialogs, sheets, popups). */
    private fun roots(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST") val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        val others = names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
        // The decor view comes first, and distinct drops it if it was also listed; the identity
        // check keeps out windows of other activities.
        return (listOf(activity.window.decorView) + others.filter { owner(it.context) === activity }).distinct()
    }

    /** Waits (real time, the looper following in small steps) until [activity] shows a text holding [text]. */
    fun shows(activity: Activity, text: String, ms: Long = 4000): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // A substring match: the text only has to be part of a shown string.
            if (texts(activity).any { it.contains(text) }) return true
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return false
    }

    /**
     * Unwraps ContextWrapper bases one at a time; a chain that ends without an Activity gives
     * null, so that window is left out.
     */
    private fun owner(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let(::owner)

    fun click(activity: Activity, text: String) {
        val found = mutableListOf<SemanticsNode>()
        roots(activity).forEach { collect(it, mutableListOf(), found) }
        // Exact match, unlike shows; first throws when no node carries the text.
        var node: SemanticsNode? = found.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // Text nodes are often not clickable themselves, so the nearest ancestor with OnClick
        // takes the tap; with none, the null check below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun collect(view: View, texts: MutableList<String>, nodes: MutableList<SemanticsNode>?) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        // Unmerged nodes give every child its own node, which is why click has to climb parents.
        if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { n ->
            nodes?.add(n)
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts, nodes)
    }
}
