package com.lorsavex.connect.app.v2.chat

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.robolectric.Shadows.shadowOf

/** What the tests of this package share: the chat tab opened as the tab bar opens it, and the Compose nodes on screen. */
object ChatScreens {
    fun chatTab(): MainTabActivity {
        val main = LoggedIn.mainTabs()
        main.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.chat
        LoggedIn.settle(3000)
        return main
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

    /** The chat tab, then the seeded room "Front Office" tapped in its list. */
    fun room(): MainTabActivity {
        val main = chatTab()
        click(main, "Front Office")
        LoggedIn.settle(1500)
        return main
    }

    fun chat(activity: MainTabActivity): ChatViewModel = ViewModelProvider(activity)[ChatViewModel::class.java]

    fun shared() = LorsavexKotlinApp.sharedViewModel.sharedState.value

    /** Types [text] into the first text input on screen, as the keyboard would. */
    fun type(activity: Activity, text: String) {
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        LoggedIn.settle(1000)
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
}
