/*
 * Drives the main tabs to the Shift notes screen from the More menu and checks what each action
 * leaves on the backend. The `stored` property runs a fresh `BackendStandIn` query on every read,
 * and the tests check its JSON text for fragments. `shiftNotes()` must run first in each test,
 * because it sets `tabs` and the frame-callback delay. `frames()` puts that delay back to 0 after
 * each test.
 */
package com.lorsavex.connect.app.v2.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** Shift notes from the More menu: a note written without a template is stored; a note's details, and editing and deleting it from them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ShiftNotesTest {
    /**
     * Set only by `shiftNotes()`; `Drawn.shows` reads it, and reading it before that call throws.
     */
    private lateinit var tabs: MainTabActivity
    private val stored get() = BackendStandIn.query("{ lorsavex { logbooks { shiftnote { allShiftNotes { nodes { id note } } } } } }")

    private fun shiftNotes() {
        tabs = LoggedIn.mainTabs()
        // Setting `selectedItemId` selects the More tab as a tap would, and runs the view's
        // selection listener.
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.more
        LoggedIn.settle(2000)
        Windows.click("Shift notes", 3000)
        // the screens' sheets ask a frame after each frame: frames come on the clock, as a device's vsync
        ShadowChoreographer.setPostFrameCallbackDelay(16)
    }

    /**
     * Undoes the 16 that `shiftNotes()` set, so the next test starts with no frame-callback delay.
     */
    @After
    fun frames() = ShadowChoreographer.setPostFrameCallbackDelay(0)

    @Test
    fun createdNoteIsStored() {
        shiftNotes()
        Screens.tap("Add shift note", 3000)
        Screens.reveal("note")
        Screens.type("note", "Boiler checked")
        Screens.tap("Create shift note", 3000)
        // This is a plain substring match, so it depends on the response listing `note` exactly as
        // written, with no spaces.
        assertTrue(stored, "\"note\":\"Boiler checked\"" in stored)
        assertTrue("the list (the user's hotel) shows the new note", Drawn.shows(tabs, " Boiler checked"))
    }

    @Test
    fun noteOpensItsDetailsIsEditedAndDeleted() {
        shiftNotes()
        // Opens an existing note by text in its row; the empty-comments prompt below confirms the
        // details screen is showing.
        Screens.tap("Anna Berg", 4000)
        assertTrue(Drawn.shows(tabs, "Leave the first comment on this shift note"))
        Screens.tap("more options")
        Screens.tap("Edit", 4000)
        Screens.reveal("note")
        Screens.type("note", "Lift 2 fixed")
        Screens.tap("Update shift note", 3000)
        // The fragment follows the query's field order, `id` then `note`. Both must change
        // together.
        assertTrue(stored, "{\"id\":\"sn-1\",\"note\":\"Lift 2 fixed\"}" in stored)
        Screens.tap("more options")
        Screens.tap("Delete", 2000)
        Screens.tap("Yes, delete", 3000)
        // Passes only when the text `sn-1` appears nowhere in the response, in any node.
        assertFalse(stored, "sn-1" in stored)
    }
}
