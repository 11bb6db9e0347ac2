/*
 * Walks from More to Checklists, then to a checklist, then to one task, and acts on that task's
 * screen. Each result is checked against the JSON text that `BackendStandIn.query` returns. File
 * picking goes through the activity shadow: the test takes the intent the app started for a
 * result, then answers it with a file `Uri`. Uploads finish later, so the test polls with
 * `LoggedIn.settle` until a 15000 ms deadline. Both tests share one backend started for the class,
 * and they work on different tasks (`ck-t2`, `ck-t1`).
 */
package com.lorsavex.connect.app.v2.tasks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/**
 * A checklist task's screen, opened from its checklist's detail row: the issue switch, the notes and a subtask tick as
 * the backend keeps them, a comment sent, a file picked from the gallery attached to the task, and the camera row.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ChecklistTaskTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun detailRowOpensTheTaskWhereWhatTheUserEntersIsStored() {
        val main = Screens.more("Checklists")
        Windows.click("Bar opening", 3000)
        Windows.click("Stock the ice", 3000)
        assertTrue(Drawn.shows(main, "Report issue") && Drawn.shows(main, "Fill the ice bin"))

        Screens.toggleNear(main, "Report issue")
        Screens.type(main, "notes", "Ice low")
        Screens.toggleNear(main, "Fill the ice bin")
        assertTrue(Screens.tickedNear(main, "Fill the ice bin"))
        // Reads every task of `ck-1` with its subtasks, so one query covers the switch, the notes
        // and the tick.
        val task = BackendStandIn.query("{ lorsavex { dynamicChecklists { checklist(id: \"ck-1\") { tasks { nodes { id warning notes children { id done } } } } } } }")
        // Expects `ck-t2` to hold the switch as `warning` and the typed notes, and its child
        // `ck-t2a` to be done. The fragments follow the query's field order.
        assertTrue(task, "\"id\":\"ck-t2\",\"warning\":true,\"notes\":\"Ice low\"" in task && "{\"id\":\"ck-t2a\",\"done\":true}" in task)

        Screens.type(main, "comment_input", "Bin is full")
        Screens.clickBeside(main, "comment_input")
        assertTrue(Screens.waitFor("Bin is full"))
        // Comments are looked up by holder type and the task's id.
        val comments = BackendStandIn.query("{ lorsavex { comments(holderType: dynamic_checklists_task, holder: \"ck-t2\") { nodes { text } } } }")
        assertTrue(comments, "Bin is full" in comments)

        Windows.click("+")
        assertTrue(Drawn.shows(main, "Gallery"))
        Windows.click("Gallery")
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        // The file's 64 bytes are only content to attach; nothing checks them.
        val picked = java.io.File(main.filesDir, "ice.pdf").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Delivers `RESULT_OK` with the file's `Uri` as the data, the same shape a document picker
        // returns.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val attached = "{ lorsavex { dynamicChecklists { checklist(id: \"ck-1\") { tasks { nodes { id attachments { id url } } } } } } }"
        val end = System.currentTimeMillis() + 15000
        // `[{` appears only once the attachments array has at least one entry; `[]` keeps the loop
        // going. When the 15000 ms run out, the loop just ends and the assert reports the stored
        // text.
        while ("\"id\":\"ck-t2\",\"attachments\":[{" !in BackendStandIn.query(attached) && System.currentTimeMillis() < end) LoggedIn.settle(300)
        val stored = BackendStandIn.query(attached)
        assertTrue(stored, "\"id\":\"ck-t2\",\"attachments\":[{" in stored)
        Windows.click("+")
        Windows.click("Camera")
        // The camera row must start an image-capture intent; no result is sent back.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun notesTypedAfterTheIssueSwitchAreDrawnAndStored() {
        val main = Screens.more("Checklists")
        Windows.click("Bar opening", 3000)
        Windows.click("Check the fridges", 3000)
        Screens.toggleNear(main, "Report issue")
        // Key by key, as the keyboard sends it: the field's drawn text plus one letter.
        fun notes() = Screens.nodes(main).first { it.config.getOrNull(SemanticsProperties.EditableText) != null &&
            generateSequence(it) { n -> n.parent }.any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("notes") } }
        // Sends one key per step: each step sets the current drawn text plus one letter (for
        // example "Coo" becomes "Cool"). `notes()` is looked up again each time because the
        // field's node can change between frames.
        for (key in "Cooler leaks") {
            // `action!!` throws if the field has no `SetText` action.
            notes().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(notes().config[SemanticsProperties.EditableText].text + key))
            LoggedIn.settle(100)
        }
        LoggedIn.settle(1500)
        // The full string must be drawn exactly, so a lost or doubled key fails here.
        assertEquals("Cooler leaks", notes().config[SemanticsProperties.EditableText].text)
        val task = BackendStandIn.query("{ lorsavex { dynamicChecklists { checklist(id: \"ck-1\") { tasks { nodes { id warning notes } } } } } }")
        assertTrue(task, "\"id\":\"ck-t1\",\"warning\":true,\"notes\":\"Cooler leaks\"" in task)

        // A file attached after the switch and the notes is drawn with the task.
        fun images() = Screens.nodes(main).count { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Document") }
        // Counts the nodes described as Document before picking; the poll waits until that count
        // grows.
        val before = images()
        Windows.click("+")
        Windows.click("Gallery")
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        val picked = java.io.File(main.filesDir, "fridge.pdf").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val end = System.currentTimeMillis() + 15000
        while (images() <= before && System.currentTimeMillis() < end) LoggedIn.settle(300)
        assertTrue(images() > before)
    }
}
