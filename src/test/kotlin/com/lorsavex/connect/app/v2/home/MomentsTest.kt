package com.lorsavex.connect.app.v2.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsDetailsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Moments from the More menu (details, filters, edit, delete), the home's favourite tools and the More search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MomentsTest {
    private lateinit var tabs: MainTabActivity
    private val stored get() = BackendStandIn.query(
        "{ lorsavex { team { moments(startDate: \"2026-01-01\", endDate: \"2028-01-01\") { nodes { id title } } } } }")

    private fun more() {
        tabs = LoggedIn.mainTabs()
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.more
        LoggedIn.settle(2000)
    }

    private fun momentsList() {
        more()
        Windows.click("Moments", 3000)
    }

    @Test
    fun rowOpensTheMomentsDetails() {
        momentsList()
        Screens.tap("Tom Reyes", 3000)
        assertTrue(tabs.supportFragmentManager.fragments.last() is MomentsDetailsFragment)
        assertTrue(Drawn.shows(tabs, "Description: Cake at three"))
    }

    @Test
    fun departmentFilterKeepsThatDepartmentsMoments() {
        momentsList()
        Screens.tap("Department")
        Screens.tap("Housekeeping", 3000)
        assertTrue(Drawn.shows(tabs, "Description: Room 1"))
        assertFalse("Description: Cake at three" in Windows.texts())
    }

    @Test
    fun editedMomentStoresItsNewTitle() {
        momentsList()
        Screens.tapAbove("more", "16/12/26")
        Screens.tap("Edit moment", 3000)
        Screens.type("title", "Tom's 40th birthday")
        Screens.tap("Save", 3000)
        assertTrue(stored, "Tom's 40th birthday" in stored)
    }

    @Test
    fun deletedMomentLeavesTheServer() {
        momentsList()
        Screens.tapAbove("more", "20/12/26")
        Screens.tap("Delete moment")
        Screens.tap("Yes, delete", 2000)
        assertFalse(stored, "mo-3" in stored)
    }

    @Test
    fun favouriteToolsEditTurnsAToolOff() {
        tabs = LoggedIn.mainTabs()
        LoggedIn.settle(2000)
        Screens.tap("Favourite tools")
        Windows.click("shiftnotes", 2000)
        Drawn.window(tabs)
        val grid = Screens.texts(tabs)
        assertTrue("the home's grid lost the tool: $grid", "Clock in" in grid && "Shift notes" !in grid)
    }

    @Test
    fun moreSearchKeepsTheMatchingRows() {
        more()
        Screens.type("Search", "mom", 2000)
        assertTrue(Drawn.shows(tabs, "Moments"))
        assertFalse("Clock in" in Windows.texts())
    }
}
