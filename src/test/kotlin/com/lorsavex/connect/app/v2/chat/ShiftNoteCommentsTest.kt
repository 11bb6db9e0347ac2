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
 * Comments on a shift note, on its details screen reached from the More tab (More, Shift notes, the note): list,
 * add, reply, edit, delete, report and react in one run, as a later app start in the same JVM stays on the splash
 * once the shift notes screen has been open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShiftNoteCommentsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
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

    private fun stored(): List<JsonObject> = JsonParser.parseString(BackendStandIn.query(
        """{ lorsavex { comments(holder: "ch-s1", holderType: logbooks_shift_note) { nodes { id parentId text } } } }"""))
        .asJsonObject.getAsJsonObject("data").getAsJsonObject("lorsavex").getAsJsonObject("comments")
        .getAsJsonArray("nodes").map { it.asJsonObject }

    private fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    @Test
    fun commentsOfAShiftNoteAreListedAddedRepliedEditedDeletedReportedAndReactedTo() {
        val main = LoggedIn.mainTabs()
        main.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.more
        LoggedIn.settle(3000)
        Windows.click("Shift notes", 2500)
        Windows.click(" Guest in 204 asked for a late checkout", 2500)
        val end = System.currentTimeMillis() + 10_000
        while ("Housekeeping knows" !in Windows.texts() && System.currentTimeMillis() < end) LoggedIn.settle(300)
        assertTrue(Windows.texts().toString(), "Housekeeping knows" in Windows.texts())

        send(main, "Checkout moved to 1 pm")
        assertTrue(stored().any { it.text("text") == "Checkout moved to 1 pm" })
        option(main, "Checkout moved to 1 pm", "Delete")
        Windows.click("Delete")
        assertFalse(stored().any { it.text("text") == "Checkout moved to 1 pm" })

        Windows.click("Reply")
        send(main, "Thanks")
        val reply = stored().first { it.text("text") == "Thanks" }
        assertEquals("ch-c3", reply.text("parentId"))
        Windows.click("Show 1 replies")
        option(main, "Thanks", "Edit")
        send(main, "Thanks, noted")
        assertEquals("Thanks, noted", stored().first { it.text("id") == reply.text("id") }.text("text"))

        option(main, "Housekeeping knows", "Reportar")
        Windows.click("Report")
        assertFalse("Report comment" in Windows.texts())
        Windows.click("Like")
        Windows.click("heart")
        val reactions = BackendStandIn.query("""{ lorsavex { reactions(reactable: "ch-c3", reactableType: comment) { nodes { id user { id } } } } }""")
        assertTrue(reactions, reactions.contains("\"user\":{\"id\":\"7\"}"))
    }
}
