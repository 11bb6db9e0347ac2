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
import com.lorsavex.connect.app.v2.chat.CommentScreens.option
import com.lorsavex.connect.app.v2.chat.CommentScreens.reactions
import com.lorsavex.connect.app.v2.chat.CommentScreens.send
import com.lorsavex.connect.app.v2.chat.CommentScreens.shows
import com.lorsavex.connect.app.v2.chat.CommentScreens.stored
import com.lorsavex.connect.app.v2.chat.CommentScreens.text
import kotlin.math.abs
import org.junit.After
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

    /** Lets the app finish what a test's last tap started: work left running keeps the next app start on the splash. */
    @After fun letTheAppFinish() { LoggedIn.settle(2000) }

    /** The news tab, then the comments icon of the seeded post "Winter menu tasting". */
    private fun newsComments(): Activity {
        val main = LoggedIn.mainTabs()
        main.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.newsfeed
        ChatScreens.await { "Winter menu tasting" in Windows.texts() }
        val all = nodes(main)
        val title = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Winter menu tasting" } }.boundsInWindow.top
        all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, "open_comments") }
            .first { it.boundsInWindow.top > title }.config[SemanticsActions.OnClick].action!!.invoke()
        ChatScreens.await { "Count me in for the tasting" in Windows.texts() }
        return main
    }

    private fun storedOnPost() = stored("ch-n1", "team_news")

    /** The comment count shown beside the comments icon of "Winter menu tasting". */
    private fun commentCount(main: Activity): String {
        val all = nodes(main)
        val title = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Winter menu tasting" } }.boundsInWindow.top
        val icon = all.filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("open_comments") }
            .first { it.boundsInWindow.top > title }.boundsInWindow
        return all.filter { it.boundsInWindow.left >= icon.right && abs(it.boundsInWindow.center.y - icon.center.y) < icon.height }
            .sortedBy { it.boundsInWindow.left }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            .first { it.matches(Regex("\\d+")) }
    }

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
        assertTrue(ChatScreens.await { storedOnPost().any { it.text("text") == "Can I bring a friend?" } })
        assertTrue(ChatScreens.await { "Can I bring a friend?" in Windows.texts() })
        // The app's next start draws the post's comment count as the stand-in stores its comments.
        val next = LoggedIn.mainTabs()
        next.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.newsfeed
        ChatScreens.await { "Winter menu tasting" in Windows.texts() }
        assertTrue(commentCount(next), ChatScreens.await { commentCount(next) == storedOnPost().size.toString() })
        option(main, "Can I bring a friend?", "Delete")
        Windows.click("Delete")
        assertTrue(ChatScreens.await { storedOnPost().none { it.text("text") == "Can I bring a friend?" } })
    }

    @Test
    fun replyToANewsCommentIsStoredUnderItAndItsOwnReplyEdited() {
        val main = newsComments()
        Windows.click("Reply")
        send(main, "Saving you a seat")
        ChatScreens.await { storedOnPost().any { it.text("text") == "Saving you a seat" } }
        assertEquals("ch-c1", storedOnPost().first { it.text("text") == "Saving you a seat" }.text("parentId"))
        Windows.click(Windows.texts().first { it.startsWith("Show ") && it.endsWith(" replies") })
        option(main, "Me too", "Edit")
        val count = commentCount(main)
        send(main, "Me too, with Sam")
        assertTrue(ChatScreens.await { storedOnPost().first { it.text("id") == "ch-c2" }.text("text") == "Me too, with Sam" })
        assertEquals("an edit adds no comment", count, commentCount(main))
    }

    @Test
    fun newsCommentIsReportedAndReactedTo() {
        val main = newsComments()
        option(main, "Count me in for the tasting", "Reportar")
        Windows.click("Report")
        assertTrue(Windows.texts().toString(), ChatScreens.await { "Message reported" in Windows.texts() })
        Windows.click("Like")
        Windows.click("heart")
        assertTrue(reactions("ch-c1"), ChatScreens.await { reactions("ch-c1").contains("\"user\":{\"id\":\"7\"}") })
    }
}

/** The comments module as the tests of comments work it: its input, a comment's options, what the stand-in stores. */
internal object CommentScreens {
    fun shows(n: SemanticsNode, text: String): Boolean =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) || n.children.any { shows(it, text) }

    /** Types [text] into the comment input and taps its send button. */
    fun send(activity: Activity, text: String) {
        val input = nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("comment_input") }
        fun field(n: SemanticsNode): SemanticsNode? = if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull { field(it) }
        field(input)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        LoggedIn.settle(500)
        val at = nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("comment_input") }.boundsInWindow
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, "view") }
            .minBy { abs(it.boundsInWindow.center.y - at.center.y) }.config[SemanticsActions.OnClick].action!!.invoke()
        LoggedIn.settle(1500)
    }

    /** Opens the options of the comment showing [text] and taps [option] ("Edit", "Delete", "Reportar"). */
    fun option(activity: Activity, text: String, option: String) {
        val all = nodes(activity)
        val top = all.first { shows(it, text) && it.children.isEmpty() }.boundsInWindow.top
        all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, "Note options") }
            .filter { it.boundsInWindow.bottom <= top + 1 }.maxBy { it.boundsInWindow.top }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ChatScreens.settle(1000)
        ChatScreens.tap(option)
    }

    /** The comments of [holder] as the stand-in stores them. */
    fun stored(holder: String, type: String): List<JsonObject> = JsonParser.parseString(BackendStandIn.query(
        """{ lorsavex { comments(holder: "$holder", holderType: $type) { nodes { id parentId text } } } }"""))
        .asJsonObject.getAsJsonObject("data").getAsJsonObject("lorsavex").getAsJsonObject("comments")
        .getAsJsonArray("nodes").map { it.asJsonObject }

    fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    fun reactions(comment: String) =
        BackendStandIn.query("""{ lorsavex { reactions(reactable: "$comment", reactableType: comment) { nodes { id user { id } } } } }""")
}
