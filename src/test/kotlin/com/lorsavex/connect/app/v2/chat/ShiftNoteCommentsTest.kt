package com.lorsavex.connect.app.v2.chat

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.chat.ChatScreens.await
import com.lorsavex.connect.app.v2.chat.CommentScreens.option
import com.lorsavex.connect.app.v2.chat.CommentScreens.reactions
import com.lorsavex.connect.app.v2.chat.CommentScreens.send
import com.lorsavex.connect.app.v2.chat.CommentScreens.stored
import com.lorsavex.connect.app.v2.chat.CommentScreens.text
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
 * add, reply, edit, delete, report and react in one run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShiftNoteCommentsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    private fun stored() = stored("ch-s1", "logbooks_shift_note")

    @Test
    fun commentsOfAShiftNoteAreListedAddedRepliedEditedDeletedReportedAndReactedTo() {
        val main = LoggedIn.mainTabs()
        main.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.more
        await { "Shift notes" in Windows.texts() }
        Windows.click("Shift notes")
        // The note's title is drawn with a leading space, and `in` compares whole strings, so the
        // space must stay.
        await { " Guest in 204 asked for a late checkout" in Windows.texts() }
        Windows.click(" Guest in 204 asked for a late checkout")
        assertTrue(Windows.texts().toString(), await { "Housekeeping knows" in Windows.texts() })

        send(main, "Checkout moved to 1 pm")
        assertTrue(await { stored().any { it.text("text") == "Checkout moved to 1 pm" } })
        // option() looks for a drawn node showing the text, so the comment must be on screen
        // before it is called.
        await { "Checkout moved to 1 pm" in Windows.texts() }
        option(main, "Checkout moved to 1 pm", "Delete")
        Windows.click("Delete")
        assertTrue(await { stored().none { it.text("text") == "Checkout moved to 1 pm" } })

        Windows.click("Reply")
        send(main, "Thanks")
        await { stored().any { it.text("text") == "Thanks" } }
        val reply = stored().first { it.text("text") == "Thanks" }
        // Reply was tapped on the note's comment ch-c3, so the stored reply must name it as
        // parent.
        assertEquals("ch-c3", reply.text("parentId"))
        await { "Show 1 replies" in Windows.texts() }
        Windows.click("Show 1 replies")
        option(main, "Thanks", "Edit")
        // After Edit, send() rewrites the same comment, so the check below finds it by the reply's
        // id.
        send(main, "Thanks, noted")
        assertTrue(await { stored().first { it.text("id") == reply.text("id") }.text("text") == "Thanks, noted" })

        option(main, "Housekeeping knows", "Reportar")
        Windows.click("Report")
        // Once Report is tapped, the report dialog must have closed.
        assertFalse("Report comment" in Windows.texts())
        Windows.click("Like")
        Windows.click("heart")
        assertTrue(reactions("ch-c3"), await { reactions("ch-c3").contains("\"user\":{\"id\":\"7\"}") })
    }
}
