package com.lorsavex.connect.app.v2.tasks

import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.Windows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * An issue reported from a maintenance room task (More → Maintenance review → a room → a task's info mark).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MaintenanceRoomIssueTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun roomTaskReportsAnIssue() {
        val main = Screens.more("Maintenance review")
        Windows.click("Room 101", 500)
        assertTrue(Screens.waitFor("Check the shower"))
        // The task's info mark opens a new issue for this task and room.
        Screens.clickMark(main, "Check the shower", 3000)
        assertTrue(Drawn.shows(main, "Task title *") && Drawn.shows(main, "Room 101"))
        Windows.click("Create task", 500)
        // Created once: the form closes with its message, and the issue keeps its room.
        assertTrue(Screens.waitFor("Issue created", 3000))
        assertTrue("Task title *" !in Screens.texts(main))
        val stored = BackendStandIn.query("{ lorsavex { logbooks { maintenance { groupIssues { tasks { nodes { name room { name } } } } } } } }")
        assertTrue(stored, stored.split("{\"name\":\"Check the shower\",\"room\":{\"name\":\"Room 101\"}}").size == 2)
    }
}
