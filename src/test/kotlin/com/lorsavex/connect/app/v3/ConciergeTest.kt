package com.lorsavex.connect.app.v3

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.v3.V3Screen.enter
import com.lorsavex.connect.app.v3.V3Screen.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Concierge from the More menu: a new package, and a package's "more options" menu (Edit, History). While the menu
 * is open Compose polls the popup's place every frame, so the waits here are bounded by wall time.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ConciergeTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @After fun close() = V3Screen.close()

    private fun packages() = BackendStandIn.query("{ lorsavex { logbooks { concierge { packages { nodes { id guestName trackingNumber } } } } } }")

    /** "Add a package", the guest's name and location, submit: stored. */
    @Test
    fun createsAPackage() {
        V3Screen.fromMore("Concierge")
        tap("Add a package")
        enter("Ms Ada Lind", label = "Guest name")
        tap("Select")
        tap("Room 101")
        tap("Submit this package", 3000)
        assertTrue(packages(), packages().contains("\"guestName\":\"Ms Ada Lind\""))
    }

    /** A package's more options → Edit, its tracking number, submit: stored. */
    @Test
    fun editsAPackage() {
        V3Screen.fromMore("Concierge")
        tap("Mr Henrik Dahl")
        tap("more options")
        tap("Edit")
        enter("JD0142", label = "000000000000000")   // the tracking number field, by its placeholder
        tap("Submit this package", 3000)
        assertTrue(packages(), packages().contains("{\"id\":\"v3-pk1\",\"guestName\":\"Mr Henrik Dahl\",\"trackingNumber\":\"JD0142\"}"))
    }

    /** Edit, a change, back, "No, cancel": the change is still there, so back asks again. */
    @Test
    fun asksAgainAfterCancellingTheExit() {
        V3Screen.fromMore("Concierge")
        tap("Mr Henrik Dahl")
        tap("more options")
        tap("Edit")
        enter("JD0142", label = "000000000000000")
        tap("back")
        tap(V3Screen.str(R.string.concierge_no_cancel))
        tap("back")
        assertTrue(V3Screen.waitFor(V3Screen.str(R.string.concierge_you_sure_exit)))
    }

    /** A package's more options → History: its changes are drawn. */
    @Test
    fun showsAPackagesHistory() {
        val main = V3Screen.fromMore("Concierge")
        tap("Mr Henrik Dahl")
        tap("more options")
        tap("History", 3000)
        assertTrue(Drawn.shows(main, "Greta Lund"))
    }
}
