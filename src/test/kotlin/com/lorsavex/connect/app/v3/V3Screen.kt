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
import org.robolectric.Robolectric
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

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

    /** Ends the test's main tabs (as leaving the app does), so that their compositions stop with the test. */
    fun close() {
        started?.let { runCatching { it.pause().stop().destroy() } }
        started = null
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
}
