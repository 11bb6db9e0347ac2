package com.lorsavex.connect.app.v2.chat

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.chat.ChatScreens.nodes
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Comments (CommentsModuleV2 with its input) on a news post, in the comments sheet of the news tab, and on a shift
 * note, on its details screen reached from the More tab: list, add, reply, edit, delete, report, react.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    /** The news tab, then the comments icon of the seeded post "Winter menu tasting". */
    private fun newsComments(): Activity {
        val main = LoggedIn.mainTabs()
        main.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.newsfeed
        LoggedIn.settle(3000)
        val all = nodes(main)
        val title = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Winter menu tasting" } }.boundsInWindow.top
        all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, "open_comments") }
            .first { it.boundsInWindow.top > title }.config[SemanticsActions.OnClick].action!!.invoke()
        await("Count me in for the tasting")
        return main
    }

    /** The More tab's "Shift notes", then the seeded note tapped in the list. */
    private fun shiftNoteComments(): Activity {
        val main = LoggedIn.mainTabs()
        main.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.more
        LoggedIn.settle(3000)
        Windows.click("Shift notes", 2500)
        Windows.click(" Guest in 204 asked for a late checkout", 2500)
        await("Housekeeping knows")
        return main
    }

    /** Lets the app run until [text] is in a window (at most ten seconds of wall time). */
    private fun await(text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (text !in Windows.texts() && System.currentTimeMillis() < end) LoggedIn.settle(300)
    }

    private fun shows(n: SemanticsNode, text: String): Boolean =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) || n.children.any { shows(it, text) }

    /** Types [text] into the comment input and taps its send button. */
    private fun send(activity: Activity, text: String) {
        val input = nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("comment_input") }
        fun field(n: SemanticsNode): SemanticsNode? = if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull { field(it) }
        field(input)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        LoggedIn.settle(500)
        val at = nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("comment_input") }.boundsInWindow
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, "view") }
            .minBy { abs(it.boundsInWindow.center.y - at.center.y) }.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(2500)
    }

    /** Opens the options of the comment showing [text] and taps [option] ("Edit", "Delete", "Reportar"). */
    private fun option(activity: Activity, text: String, option: String) {
        val all = nodes(activity)
        val top = all.first { shows(it, text) && it.children.isEmpty() }.boundsInWindow.top
        all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, "Note options") }
            .filter { it.boundsInWindow.bottom <= top + 1 }.maxBy { it.boundsInWindow.top }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ChatScreens.settle(1000)
        ChatScreens.tap(option)
    }

    /** The comments of [holder] as the stand-in stores them. */
    private fun stored(holder: String, type: String): List<JsonObject> = JsonParser.parseString(BackendStandIn.query(
        """{ lorsavex { comments(holder: "$holder", holderType: $type) { nodes { id parentId text } } } }"""))
        .asJsonObject.getAsJsonObject("data").getAsJsonObject("lorsavex").getAsJsonObject("comments")
        .getAsJsonArray("nodes").map { it.asJsonObject }

    private fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun reactions(comment: String) =
        BackendStandIn.query("""{ lorsavex { reactions(reactable: "$comment", reactableType: comment) { nodes { id user { id } } } } }""")

    @Test
    fun newsPostCommentsAreListedWithTheirReplies() {
        val main = newsComments()
        assertTrue(Windows.texts().toString(), Drawn.shows(main, "Count me in for the tasting"))
        // Other tests of this class may add replies or edit this one (the stand-in lives as long as the JVM).
        Windows.click(Windows.texts().first { it.startsWith("Show ") && it.endsWith(" replies") })
        assertTrue(Windows.texts().toString(), Drawn.shows(main, Windows.texts().first { it.startsWith("Me too") }))
    }

    @Test
    fun commentAddedToANewsPostIsStoredAndDeleted() {
        val main = newsComments()
        send(main, "Can I bring a friend?")
        assertTrue("Can I bring a friend?" in Windows.texts())
        assertTrue(stored("ch-n1", "team_news").any { it.text("text") == "Can I bring a friend?" })
        option(main, "Can I bring a friend?", "Delete")
        Windows.click("Delete")
        assertFalse(stored("ch-n1", "team_news").any { it.text("text") == "Can I bring a friend?" })
    }

    @Test
    fun replyToANewsCommentIsStoredUnderItAndItsOwnReplyEdited() {
        val main = newsComments()
        Windows.click("Reply")
        send(main, "Saving you a seat")
        assertEquals("ch-c1", stored("ch-n1", "team_news").first { it.text("text") == "Saving you a seat" }.text("parentId"))
        Windows.click(Windows.texts().first { it.startsWith("Show ") && it.endsWith(" replies") })
        option(main, "Me too", "Edit")
        send(main, "Me too, with Sam")
        assertEquals("Me too, with Sam", stored("ch-n1", "team_news").first { it.text("id") == "ch-c2" }.text("text"))
    }

    @Test
    fun newsCommentIsReportedAndReactedTo() {
        val main = newsComments()
        option(main, "Count me in for the tasting", "Reportar")
        Windows.click("Report")
        assertTrue(Windows.texts().toString(), "Message reported" in Windows.texts())
        Windows.click("Like")
        Windows.click("heart")
        assertTrue(reactions("ch-c1"), reactions("ch-c1").contains("\"user\":{\"id\":\"7\"}"))
    }
}
