/*
 * Opens the checklists screen two ways and checks the on-screen texts: directly through
 * `getFeatureFragment`, and through the More menu with `Screens.more`. `BackendStandIn` is started
 * once for the class before either test runs. `Screens.texts` returns a snapshot, so it must be
 * read again after each action.
 */
package com.lorsavex.connect.app.v2.tasks

import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import org.junit.Assert.assertFalse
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

/** Checklists from the More menu: the list, its category filter, and a row opening its checklist. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ChecklistListTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun listShowsChecklistsAndTheCategoryFilterNarrowsIt() {
        val main = Screens.open(getFeatureFragment("checklists"))
        var texts = Screens.texts(main)
        assertTrue(texts.toString(), "Bar opening" in texts && "Lobby walk" in texts && "Frequency: Daily" in texts)
        // Opens the category filter, then picks Lobby. After that, only the Lobby checklist may
        // remain.
        Screens.click(main, "Category")
        Screens.click(main, "Lobby", 3000)
        texts = Screens.texts(main)
        assertTrue(texts.toString(), "Lobby walk" in texts)
        assertFalse(texts.toString(), "Bar opening" in texts)
    }

    @Test
    fun rowOpensItsChecklist() {
        val main = Screens.more("Checklists")
        Windows.click("Bar opening", 3000)
        assertTrue(Screens.waitFor("Stock the ice"))
        // `waitFor` finds the text, and `Drawn.shows` also requires the task rows to be actually
        // drawn.
        assertTrue(Drawn.shows(main, "Check the fridges") && Drawn.shows(main, "Fill the ice bin"))
    }
}
