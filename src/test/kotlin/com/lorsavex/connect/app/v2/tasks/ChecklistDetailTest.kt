package com.lorsavex.connect.app.v2.tasks

import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.ChecklistsDetailFragment
import org.junit.Assert.assertFalse
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Windows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A checklist's history (the row's icon), a period's detail (the history row's icon), and a task ticked there, as the backend keeps it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ChecklistDetailTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun historyOpensTheDetailWhereATickIsStored() {
        val main = Screens.open(getFeatureFragment("checklists"))
        Screens.clickNear(main, "Lobby walk", 3000)
        val history = Screens.texts(main)
        val week = BackendStandIn.seedDate("2026-12-14", "dd") + " - " + BackendStandIn.seedDate("2026-12-20", "dd MMM")
        assertTrue(history.toString(), "Checklists history" in history && week in history)
        Screens.clickNear(main, week, 3000)
        assertTrue(Screens.texts(main).toString(), "Water the plants" in Screens.texts(main))
        assertFalse(Screens.tickedNear(main, "Water the plants"))
        Screens.toggleNear(main, "Water the plants", 3000)
        // Opened again, the detail reads the task back from the backend.
        Screens.open(ChecklistsDetailFragment.newInstance("ck-2"), main)
        assertTrue(Screens.texts(main).toString(), Screens.tickedNear(main, "Water the plants"))
    }

    @Test
    fun aSentCommentIsListedWhenTheTaskIsOpenedAgain() {
        val main = Screens.open(getFeatureFragment("checklists"))
        Windows.click("Lobby walk", 3000)
        Windows.click("Water the plants", 3000)
        Screens.type(main, "comment_input", "Plants watered")
        Screens.clickBeside(main, "comment_input")
        // Opened again, the checklist and its task are read back from the backend.
        Screens.open(ChecklistsDetailFragment.newInstance("ck-2"), main)
        Windows.click("Water the plants", 3000)
        assertTrue(Screens.waitFor("Plants watered"))
    }
}
