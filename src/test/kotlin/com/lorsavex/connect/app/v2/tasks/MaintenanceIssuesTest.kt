package com.lorsavex.connect.app.v2.tasks

import android.app.Activity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lorsavex.connect.app.core.application.observer.ApplicationObserver
import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.R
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

/** Maintenance issues from the More menu: the open issues, an issue's detail and comments, and an issue reported from Housekeeping. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MaintenanceIssuesTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun issueListOpensAnIssue() {
        val main = Screens.open(getFeatureFragment("proactiveMaintenance"))
        assertTrue(Screens.texts(main).toString(), "Leaking tap" in Screens.texts(main))
        // Its row in the list names its room.
        fun rowTexts() = row(main, "Leaking tap").flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(rowTexts().toString(), "Room 101" in rowTexts())
        // Another row draws the count of its stored comments (two).
        assertTrue(Screens.texts(main).toString(), drawn(main, "Order new menus", "2", null))
        Screens.click(main, "Leaking tap", 3000)
        val texts = Screens.texts(main)
        assertTrue(texts.toString(), "View task" in texts && "Update task" in texts)
        // The issue is drawn (its title, description and room), a new priority can be saved, and the stand-in has it.
        assertTrue(Screens.waitFor("Bathroom tap drips") && Screens.waitFor("Room 101"))
        // Its priority (urgent) is drawn at full strength, the others dimmed; the one tapped takes its place.
        fun full(label: String, colour: Int): Boolean {
            val chip = Screens.nodes(main).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                n.parent?.config?.getOrNull(SemanticsProperties.Role) == Role.Button }.parent!!.boundsInWindow
            val drawn = Drawn.window(main)
            return (chip.left.toInt() until chip.right.toInt()).any { drawn.getPixel(it, chip.center.y.toInt()) == main.getColor(colour) }
        }
        assertTrue(full("Urgent", R.color.priority_urgent) && !full("Low", R.color.priority_low))
        Screens.click(main, "Low")
        assertTrue(full("Low", R.color.priority_low) && !full("Urgent", R.color.priority_urgent))
        // A comment sent on the issue is stored for it and drawn on the form.
        Screens.type(main, "comment_input", "Washer ordered")
        Screens.clickBeside(main, "comment_input", 500)
        assertTrue(Screens.waitFor("Washer ordered") && Drawn.shows(main, "Washer ordered"))
        val comments = BackendStandIn.query("""{ lorsavex { comments(holderType: dynamic_tasks_task, holder: "mi-1") { nodes { text } } } }""")
        assertTrue(comments, "Washer ordered" in comments)
        val update = Screens.nodes(main).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Update task" } }
        val button = generateSequence(update) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertTrue("Update task is disabled", SemanticsProperties.Disabled !in button.config)
        Screens.click(main, "Update task", 500)
        // Saved with its message, the form closes and the issue's row shows the new priority.
        assertTrue(Screens.waitFor("Issue updated", 3000) && Drawn.shows(main, "Issue updated"))
        assertTrue(Screens.texts(main).toString(), "Update task" !in Screens.texts(main) && "Low" in rowTexts())
        val query = """{ lorsavex { dynamicTasks { task(id: "mi-1") { priority room { id } } } } }"""
        val end = System.currentTimeMillis() + 6000
        while (System.currentTimeMillis() < end && "\"low\"" !in BackendStandIn.query(query)) LoggedIn.settle(300)
        assertTrue(BackendStandIn.query(query), BackendStandIn.query(query).contains("\"priority\":\"low\""))
        BackendStandIn.query("""mutation { lorsavex { dynamicTasks { taskUpdate(id: "mi-1", name: "Leaking tap", priority: urgent, tags: [], app: logbooks, assignees: []) { status } } } }""")
    }

    /** Back on a room's page after an issue reported from it closed goes back to the rooms; the issue is listed in full. */
    @Test
    fun backOnTheRoomAfterItsIssueFormClosedLeavesTheRoom() {
        val main = Screens.more("Maintenance review")
        Windows.click("Room 101", 500)
        assertTrue(Screens.waitFor("Check the shower"))
        Screens.clickMark(main, "Check the shower", 3000)
        Windows.click("High", 500)
        Windows.click("Create task", 500)
        assertTrue(Screens.waitFor("Issue created", 3000))
        main.onBackPressedDispatcher.onBackPressed()
        LoggedIn.settle(2000)
        assertTrue(Screens.waitFor("Room review"))
        // In Maintenance issues its row draws its room and its priority chip; after Done and back it is pending.
        Windows.click("Up button", 500)
        Windows.click("Maintenance issues", 3000)
        assertTrue(Screens.waitFor("Check the shower"))
        assertTrue(drawn(main, "Check the shower", "Room 101", null) && drawn(main, "Check the shower", "High", R.color.priority_high))
        Screens.clickTab(main, "Done")
        Screens.clickTab(main, "Pending")
        val end = System.currentTimeMillis() + 6000
        while (System.currentTimeMillis() < end && !drawn(main, "Check the shower", "Room 101", null)) LoggedIn.settle(300)
        assertTrue(Screens.texts(main).toString(), drawn(main, "Check the shower", "Room 101", null))
    }

    /**
     * Housekeeping, as a user with the maintenance and housekeeping permissions: a room's "Add maintenance task" creates
     * the issue once, with its message; the room entered again lists it, Maintenance issues lists it with its room, and
     * opened, it names its creator.
     */
    @Test
    fun issueReportedFromAHousekeepingRoomIsListed() {
        BackendStandIn.seed("""{"Query": {"myalkimii": {"user": {"permissions": [{"name": "Logbooks::mobile_housekeeping", "allowed": true},
            {"name": "Logbooks::mobile_maintenance", "allowed": true}]}}}}""")
        // The app comes to the foreground as Android brings it there: it stores the user's permissions.
        LoggedIn.prefs()
        ApplicationObserver().onForeground()
        LoggedIn.settle(2000)
        val main = Screens.more("Housekeeping")
        Windows.click("Room 102", 3000)
        Windows.click("Add maintenance task", 3000)
        Screens.type(main, "title", "Fix the radiator")
        Windows.click("High", 500)
        Windows.click("Create task", 500)
        assertTrue(Screens.waitFor("Issue created", 3000) && Drawn.shows(main, "Issue created"))
        assertTrue(Screens.texts(main).toString(), "Task title *" !in Screens.texts(main))
        val stored = BackendStandIn.query("{ lorsavex { logbooks { maintenance { groupIssues { tasks { nodes { name priority room { id } } } } } } } }")
        assertTrue(stored, stored.split("{\"name\":\"Fix the radiator\",\"priority\":\"high\",\"room\":{\"id\":\"v3-r102\"}}").size == 2)
        main.onBackPressedDispatcher.onBackPressed()
        LoggedIn.settle(1500)
        Windows.click("Room 102", 3000)
        assertTrue(Screens.waitFor("Fix the radiator") && Drawn.shows(main, "Fix the radiator"))
        main.onBackPressedDispatcher.onBackPressed()
        LoggedIn.settle(1500)
        main.onBackPressedDispatcher.onBackPressed()
        LoggedIn.settle(1500)
        Windows.click("Maintenance issues", 3000)
        assertTrue(Screens.waitFor("Fix the radiator") && drawn(main, "Fix the radiator", "Room 102", null))
        Screens.click(main, "Fix the radiator", 3000)
        // Its created-at row, at the form's end, scrolled up to.
        Screens.swipe(main, "Comments", 0f, dy = -1200f)
        val creator = Screens.texts(main).firstOrNull { it.startsWith("Anna Berg created this task") }
        assertTrue(Screens.texts(main).toString(), creator != null && Drawn.shows(main, creator))
    }

    /** Whether [label] in the row showing [title] is drawn: in [colour], or, with none, in more than one colour. */
    private fun drawn(main: Activity, title: String, label: String, colour: Int?): Boolean {
        val at = row(main, title).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }?.boundsInWindow ?: return false
        val line = Drawn.window(main).let { b -> (at.left.toInt() until at.right.toInt()).map { b.getPixel(it, at.center.y.toInt()) } }
        return if (colour == null) line.toSet().size > 1 else main.getColor(colour) in line
    }

    /** The nodes of the clickable list row that shows [title] (none if no such row). */
    private fun row(main: Activity, title: String): List<SemanticsNode> {
        val row = Screens.nodes(main).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
            ?.let { t -> generateSequence(t) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } } ?: return emptyList()
        return generateSequence(listOf(row)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }
}
