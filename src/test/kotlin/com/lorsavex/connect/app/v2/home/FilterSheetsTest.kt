package com.lorsavex.connect.app.v2.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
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

/** The shared filter sheets, each from the list that opens it (shift notes, news): a picked value narrows the drawn list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FilterSheetsTest {
    private lateinit var tabs: MainTabActivity

    private fun shiftNotes() {
        tabs = LoggedIn.mainTabs()
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.more
        LoggedIn.settle(2000)
        Windows.click("Shift notes", 3000)
        // the sheets ask a frame after each frame: frames come on the clock, as a device's vsync
        ShadowChoreographer.setPostFrameCallbackDelay(16)
    }

    @After
    fun frames() = ShadowChoreographer.setPostFrameCallbackDelay(0)

    @Test
    fun departmentSheetKeepsThatDepartmentsNotes() {
        shiftNotes()
        Screens.tap("Department", 2000)
        Screens.tap("Housekeeping", 3000)
        assertTrue(Drawn.shows(tabs, " Towels restocked on floor 3"))
        assertFalse(" Lift 2 out of order" in Windows.texts())
    }

    @Test
    fun creatorSheetKeepsThatUsersNotes() {
        shiftNotes()
        Screens.revealAcross("Department", "Created by ")
        Screens.tap("Created by ", 2000)
        Screens.tapNth("Anna Berg", 1, 3000)
        assertTrue(Drawn.shows(tabs, " Lift 2 out of order"))
        assertFalse(" Towels restocked on floor 3" in Windows.texts())
    }

    @Test
    fun tagSheetKeepsTheTaggedNotes() {
        shiftNotes()
        Screens.revealAcross("Department", "Tags")
        Screens.tap("Tags", 2000)
        Screens.tap("Linen", 3000)
        assertTrue(Drawn.shows(tabs, " Towels restocked on floor 3"))
        assertFalse(" Lift 2 out of order" in Windows.texts())
    }

    @Test
    fun roomSheetKeepsThatRoomsNotes() {
        shiftNotes()
        Screens.tap("Locations", 2000)
        Screens.tap("Room 101", 3000)
        assertTrue(Drawn.shows(tabs, " Towels restocked on floor 3"))
        assertFalse(" Lift 2 out of order" in Windows.texts())
    }

    @Test
    fun templateSheetKeepsThatTemplatesNotes() {
        shiftNotes()
        Screens.revealAcross("Department", "Template")
        Screens.tap("Template", 2000)
        Screens.tap("Linen handover", 3000)
        assertTrue(Drawn.shows(tabs, " Towels restocked on floor 3"))
        assertFalse(" Lift 2 out of order" in Windows.texts())
    }

    @Test
    fun newsAuthorSheetKeepsThatAuthorsPosts() {
        tabs = LoggedIn.mainTabs()
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.newsfeed
        LoggedIn.settle(3000)
        Screens.tap("Author", 2000)
        Screens.tapNth("Tom Reyes", 1, 1000)
        Screens.tap("Apply filters", 3000)
        assertTrue(Drawn.shows(tabs, "Winter menu tasting"))
        assertFalse("Lost and found moved" in Windows.texts())
    }
}
