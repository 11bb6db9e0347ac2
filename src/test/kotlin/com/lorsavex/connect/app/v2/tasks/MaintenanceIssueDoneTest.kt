package com.lorsavex.connect.app.v2.tasks

import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A maintenance issue completed with its row's swipe option shows its message and leaves the Pending list for the Done one (one app start per JVM). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MaintenanceIssueDoneTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun issueSwipedDoneLeavesThePendingList() {
        val main = Screens.more("Maintenance issues")
        assertTrue(Screens.waitFor("Order new menus"))
        Screens.swipe(main, "Order new menus", 500f)
        Screens.clickInRow(main, "Order new menus", "Done", 500)
        assertTrue(Screens.waitFor("Issue marked as done", 3000) && Drawn.shows(main, "Issue marked as done"))
        val stored = BackendStandIn.query("{ lorsavex { logbooks { maintenance { groupIssues { tasks { nodes { id completed } } } } } } }")
        assertTrue(stored, "{\"id\":\"tk-1\",\"completed\":true}" in stored)
        assertFalse(Screens.waitFor("Order new menus", 1000))
        Screens.clickTab(main, "Done")
        assertTrue(Screens.waitFor("Order new menus"))
    }
}
