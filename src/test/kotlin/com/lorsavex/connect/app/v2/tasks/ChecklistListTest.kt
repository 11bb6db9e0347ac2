package com.lorsavex.connect.app.v2.tasks

import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import org.junit.Assert.assertFalse
import com.lorsavex.connect.app.testing.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Checklists from the More menu: the list and its category filter. */
@RunWith(RobolectricTestRunner::class)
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
        Screens.click(main, "Category")
        Screens.click(main, "Lobby", 3000)
        texts = Screens.texts(main)
        assertTrue(texts.toString(), "Lobby walk" in texts)
        assertFalse(texts.toString(), "Bar opening" in texts)
    }
}
