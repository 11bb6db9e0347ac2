package com.lorsavex.connect.app.v2.tasks

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Maintenance review from the More menu: the config's rooms, a room's tasks, completing a room, and an issue reported
 * from a room task.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MaintenanceReviewTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun dashboardShowsTheRoomsAndOpensARoom() {
        val main = Screens.open(getFeatureFragment("reactiveMaintenance"))
        val texts = Screens.texts(main)
        assertTrue(texts.toString(), "Room review" in texts && "Room 101" in texts && "Room 102" in texts && "Locations: 3" in texts)
        // A room opens the room's checklist screen, titled with the room.
        Screens.click(main, "Room 101", 3000)
        val room = Screens.texts(main)
        assertTrue(room.toString(), "Room 101" in room && "Room review" !in room)
    }

    @Test
    fun roomPageTicksATaskAndMovesOnToTheNextRoom() {
        val main = Screens.more("Maintenance review")
        // The first room listed, untouched: its counts say it is not done, so no dialog.
        Windows.click("Room 103", 500)
        assertTrue(Screens.waitFor("Check the windows"))
        assertTrue(!Screens.waitFor("This room is completed", 3000) && Drawn.shows(main, "Check the windows"))
        Screens.toggleNear(main, "Check the windows")
        Windows.click("Okay")
        assertTrue(Screens.tickedNear(main, "Check the windows"))
        val stored = BackendStandIn.query("{ lorsavex { dynamicChecklists { checklist(id: \"mt-l3\") { taskDoneCount tasks { nodes { id done } } } } } }")
        assertTrue(stored, "\"taskDoneCount\":1,\"tasks\":{\"nodes\":[{\"id\":\"mt-l3-t1\",\"done\":true}" in stored)
        // The room is complete: the dialog offers the next room still to do, not the first listed (this one).
        assertTrue(Screens.waitFor("This room is completed") && "Swipe to continue" in Windows.texts())
        Windows.click("Swipe to continue")
        assertTrue(Screens.waitFor("Check the lights"))
        assertTrue(Drawn.shows(main, "Check the lights"))
        // An issue from the room the swipe reached keeps that room, and the room's page is drawn again after it.
        Screens.clickMark(main, "Check the lights", 3000)
        Windows.click("Create task", 500)
        assertTrue(Screens.waitFor("Issue created", 3000))
        val issues = BackendStandIn.query("{ lorsavex { logbooks { maintenance { groupIssues { tasks { nodes { name room { name } } } } } } } }")
        assertTrue(issues, "{\"name\":\"Check the lights\",\"room\":{\"name\":\"Room 102\"}}" in issues)
        assertTrue("Task title *" !in Screens.texts(main) && Screens.waitFor("Check the lights") && Drawn.shows(main, "Check the lights"))
        // Back on the dashboard: the finished room is checked (1 of 3); opened again, its chip is drawn completed and
        // Room 101's (an issue reported from it is open) with issues, from what is stored.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screens.waitFor("Checked: 1") && Drawn.shows(main, "1/3"))
        Windows.click("Up button", 500)
        assertTrue(Screens.waitFor("Maintenance review"))
        Windows.click("Maintenance review", 500)
        assertTrue(Screens.waitFor("Room 101") && Screens.waitFor("Checked: 1"))
        val drawn = Drawn.window(main)
        fun drawnIn(room: String, colour: Int): Boolean {
            val chip = Screens.nodes(main).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == room } }.parent!!.boundsInWindow
            return (chip.left.toInt() until chip.right.toInt()).any { drawn.getPixel(it, chip.center.y.toInt()) == main.getColor(colour) }
        }
        assertTrue(drawnIn("Room 103", R.color.v3_success_background) && drawnIn("Room 101", R.color.v3_error))
    }

    /** An issue reported from a room task's info mark, in the second room opened. */
    @Test
    fun roomTaskReportsAnIssue() {
        val main = Screens.more("Maintenance review")
        for ((room, task) in listOf("Room 103" to "Check the windows", "Room 102" to "Check the lights")) {
            Windows.click(room, 500)
            assertTrue(Screens.waitFor(task))
            main.onBackPressedDispatcher.onBackPressed()
            LoggedIn.settle(1500)
        }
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
        // The room's page is still drawn with its tasks.
        LoggedIn.settle(2000)
        assertTrue(Drawn.shows(main, "Check the shower"))
    }

    /** Back from a room just finished: the dashboard draws its chip completed without Maintenance review opened again. */
    @Test
    fun backFromAFinishedRoomDrawsItsChipCompleted() {
        val main = Screens.more("Maintenance review")
        // Room 101 (an issue reported from it is open): completed, its chip takes the with-issues completed colour.
        fun completed(): Boolean {
            val chip = Screens.nodes(main).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Room 101" } }?.parent?.boundsInWindow ?: return false
            val drawn = Drawn.window(main)
            return (chip.left.toInt() until chip.right.toInt()).any { drawn.getPixel(it, chip.center.y.toInt()) == main.getColor(R.color.v3_error_background_maintenance) }
        }
        assertTrue(Screens.waitFor("Room 101") && !completed())
        Windows.click("Room 101", 500)
        assertTrue(Screens.waitFor("Check the shower"))
        try {
            Screens.toggleNear(main, "Check the shower")
            Windows.click("Okay")
            assertTrue(Screens.waitFor("This room is completed"))
            Windows.click("Cancel", 500)
            main.onBackPressedDispatcher.onBackPressed()
            assertTrue(Screens.waitFor("Room review"))
            val end = System.currentTimeMillis() + 6000
            while (!completed() && System.currentTimeMillis() < end) LoggedIn.settle(300)
            assertTrue(completed())
        } finally {
            // The other tests count the rooms finished in the same stand-in: Room 101 is left as it was.
            BackendStandIn.query("mutation { lorsavex { dynamicChecklists { taskUpdate(id: \"mt-l1-t1\", done: false) { status } } } }")
        }
    }

    /**
     * My own rooms listed after Room 101: finishing the last, "Swipe to continue" runs the pager back over four rooms to
     * Room 103, the first room still to do, and draws its tasks (no checklist fetched for a page passed replaces it).
     */
    @Test
    fun swipeToContinueDrawsARoomSeveralPagesBack() {
        // Rooms 104 and 105 are suites with many tasks (their checklists answer slower), Room 106 has one.
        fun task(n: Int, k: Int) = """{"id": "mt-l$n-t$k", "nOrder": $k, "text": "${if (n == 6) "Check the minibar" else "Check the suite $k"}", "done": false,
            "warning": false, "allowNa": true, "notApplicable": false, "completedWithNfc": false, "checklist": {"id": "mt-l$n"}, "attachments": [], "children": []}"""
        val mine = 4..6
        BackendStandIn.seed("""{"Query": {"lorsavex": {"dynamicChecklists": {"checklistConfigLocations": [${mine.joinToString { n ->
            """{"id": "mt-l$n", "overallRoomStatus": "not_completed", "hasNfcTag": false, "propertyRoom": {"id": "mt-p$n", "name": "Room 10$n"}}""" }}]}}},
            "Store": {"Checklist": [${mine.joinToString { n -> """{"id": "mt-l$n", "name": "Room 10$n", "checklistConfigId": 0, "role": "TEAM_MEMBER",
            "createdAt": "2026-12-14T06:00:00Z", "nfcStatus": "none", "tasksWithWarningCount": 0, "commentCount": 0, "warn": false, "appModule": "maintenance",
            "hasNfcTag": false, "propertyRoom": {"id": "mt-p$n", "name": "Room 10$n"},
            "tasks": [${(1..(if (n == 6) 1 else 40)).joinToString { task(n, it) }}]}""" }}]}}""")
        // Every room's task to do again, whatever the class's other tests finished before, and again at the end.
        fun undo() = (1..6).forEach {
            BackendStandIn.query("mutation { lorsavex { dynamicChecklists { taskUpdate(id: \"mt-l$it-t1\", done: false) { status } } } }")
        }
        undo()
        try {
            val main = Screens.more("Maintenance review")
            Windows.click("Room 106", 500)
            assertTrue(Screens.waitFor("Check the minibar"))
            Screens.toggleNear(main, "Check the minibar")
            Windows.click("Okay")
            assertTrue(Screens.waitFor("This room is completed") && "Swipe to continue" in Windows.texts())
            Windows.click("Swipe to continue")
            assertTrue(Screens.texts(main).toString(), Screens.waitFor("Check the windows") && Drawn.shows(main, "Check the windows"))
        } finally {
            undo()
        }
    }
}
