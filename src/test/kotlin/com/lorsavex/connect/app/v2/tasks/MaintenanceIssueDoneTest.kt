/*
 * Reveals each maintenance issue's row options by swiping and taps one of them. A positive swipe
 * exposes Done; a negative swipe exposes Delete, which needs the dialog's confirmation. Each test
 * checks the confirmation message, that the row is gone, and what `BackendStandIn.query` then
 * returns for the group's tasks.
 */
package com.lorsavex.connect.app.v2.tasks

import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.Windows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A maintenance issue's row swipe options: Done shows its message and moves it from the Pending list to the Done one;
 * Delete, confirmed, shows its message and removes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MaintenanceIssueDoneTest {
    /**
     * Started once for the class, so both tests see one backend.
     */
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun issueSwipedDoneLeavesThePendingList() {
        val main = Screens.more("Maintenance issues")
        assertTrue(Screens.waitFor("Order new menus"))
        Screens.swipe(main, "Order new menus", 500f)
        // Taps the Done option inside that row, not any other Done on screen.
        Screens.clickInRow(main, "Order new menus", "Done", 500)
        assertTrue(Screens.waitFor("Issue marked as done", 3000) && Drawn.shows(main, "Issue marked as done"))
        val stored = BackendStandIn.query("{ lorsavex { logbooks { maintenance { groupIssues { tasks { nodes { id completed } } } } } } }")
        // Done keeps the task stored, now marked `completed`.
        assertTrue(stored, "{\"id\":\"tk-1\",\"completed\":true}" in stored)
        // With a short wait, a `false` result means the row has left the Pending list.
        assertFalse(Screens.waitFor("Order new menus", 1000))
        // The Done tab must list it now.
        Screens.clickTab(main, "Done")
        assertTrue(Screens.waitFor("Order new menus"))
    }

    @Test
    fun issueSwipedDeleteLeavesTheList() {
        val main = Screens.more("Maintenance issues")
        assertTrue(Screens.waitFor("Leaking tap"))
        // The opposite direction to the Done swipe exposes Delete.
        Screens.swipe(main, "Leaking tap", -500f)
        Screens.clickInRow(main, "Leaking tap", "Delete", 500)
        // The dialog's Delete (its window is on top).
        Windows.click("Delete", 500)
        assertTrue(Screens.waitFor("Issue deleted", 3000) && Drawn.shows(main, "Issue deleted"))
        assertFalse(Screens.waitFor("Leaking tap", 1000))
        val stored = BackendStandIn.query("{ lorsavex { logbooks { maintenance { groupIssues { tasks { nodes { id } } } } } } }")
        // The deleted issue's id must be gone, while `tk-1` is still stored.
        assertTrue(stored, "\"mi-1\"" !in stored && "\"tk-1\"" in stored)
    }
}
