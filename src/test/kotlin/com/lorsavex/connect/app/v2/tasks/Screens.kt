package com.lorsavex.connect.app.v2.tasks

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
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity
import org.robolectric.Robolectric

/** What the area's tests share: a screen put in main_content as the More menu puts it, and what the screen shows. */
object Screens {
    /** The main tabs, logged in, started from the launcher. */
    fun mainTabs(): MainTabActivity {
        LoggedIn.prefs()
        var landed = AppStart.launch(SplashActivity::class.java)
        // Host: a later start in the same JVM may find the splash reading the connection as lost; the main tabs are
        // then started as the splash starts them (requests.md). Each test class here runs in a JVM of its own.
        if (landed !is MainTabActivity) landed = AppStart.follow(Robolectric.buildActivity(MainTabActivity::class.java).setup().get(), 10)
        return landed as MainTabActivity
    }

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
