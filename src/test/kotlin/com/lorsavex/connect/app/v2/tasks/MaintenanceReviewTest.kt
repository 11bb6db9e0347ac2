package com.lorsavex.connect.app.v2.tasks

import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.testing.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Maintenance review from the More menu: the config's rooms, and a room's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MaintenanceReviewTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun dashboardShowsTheRoomsAndOpensARoom() {
        val main = Screens.open(getFeatureFragment("reactiveMaintenance"))
        val texts = Screens.texts(main)
        assertTrue(texts.toString(), "Room review" in texts && "Room 101" in texts && "Room 102" in texts && "Locations: 2" in texts)
        // A room opens the room's checklist screen, titled with the room.
        Screens.click(main, "Room 101", 3000)
        val room = Screens.texts(main)
        assertTrue(room.toString(), "Room 101" in room && "Room review" !in room)
    }
}
