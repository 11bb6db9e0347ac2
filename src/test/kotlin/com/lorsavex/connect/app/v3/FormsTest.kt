package com.lorsavex.connect.app.v3

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v3.V3Screen.enter
import com.lorsavex.connect.app.v3.V3Screen.str
import com.lorsavex.connect.app.v3.V3Screen.swipe
import com.lorsavex.connect.app.v3.V3Screen.tap
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The v3 create/edit/delete forms from the More menu: lost and found, suppliers, visitors. A row's edit and delete
 * icons lie under it until it is swiped left.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FormsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @After fun close() = V3Screen.close()

    private fun suppliers() = BackendStandIn.query("{ lorsavex { logbooks { suppliers { all { nodes { id name } } } } } }")
    private fun visitors() = BackendStandIn.query("{ lorsavex { logbooks { visitor { all { nodes { id name company } } } } } }")

    /**
     * A20: "Add item", its title and location, Found, found on today (the picker's OK) and by a person, submit: stored,
     * and drawn beside Blue umbrella in the list the app returns to and in the list opened again from More.
     */
    @Test
    fun lostAndFoundLogsANewItem() {
        val main = V3Screen.fromMore("Lost and found")
        tap("Add item")
        enter("Black wallet", label = str(R.string.title))
        tap("Location")
        tap("Room 102")
        tap("Found")   // Found on and Found by show once Found is chosen; Submit item waits for both
        tap(str(R.string.lost_and_found_found_date))
        tap("OK")
        tap(str(R.string.lost_and_found_found_by))
        tap("Tom reyes")
        tap("Submit item", 3000)
        val items = BackendStandIn.query("{ lorsavex { logbooks { lostAndFound { lostItems { nodes { name } } } } } }")
        assertTrue(items, items.contains("\"name\":\"Black wallet\""))
        fun listed() {
            V3Screen.waitFor("Black wallet")
            assertTrue(Windows.texts().toString(), "Black wallet" in Windows.texts() && listOf("Black wallet", "Blue umbrella").all { Drawn.shows(main, it) })
        }
        listed()
        main.onBackPressedDispatcher.onBackPressed()
        tap("More")
        tap("Lost and found", 3000)
        listed()
    }

    /** "Add supplier", its name and category, save: stored. */
    @Test
    fun createsASupplier() {
        V3Screen.fromMore("Suppliers")
        tap("Add supplier")
        enter("Harbour Bakery", label = str(R.string.name))
        tap("Category")
        tap("Laundry")
        tap("Save", 3000)
        assertTrue(suppliers(), suppliers().contains("\"name\":\"Harbour Bakery\""))
    }

    /** A supplier's edit icon (left under the row), a new name, save: stored. */
    @Test
    fun editsASupplier() {
        V3Screen.fromMore("Suppliers")
        swipe("Nordic Linen Co", -500f)
        tap("edit", within = "Nordic Linen Co")
        enter("Nordic Linen Company", label = "Nordic Linen Co")
        tap("Save", 3000)
        assertTrue(suppliers(), suppliers().contains("{\"id\":\"v3-sp1\",\"name\":\"Nordic Linen Company\"}"))
    }

    /** A supplier's delete icon, confirmed: gone from the stand-in. */
    @Test
    fun deletesASupplier() {
        V3Screen.fromMore("Suppliers")
        swipe("Quay Fresh Produce", -500f)
        tap("delete", within = "Quay Fresh Produce")
        tap(str(R.string.yes_delete), 3000)
        assertFalse(suppliers(), suppliers().contains("Quay Fresh Produce"))
    }

    /** A supplier's email alone changed: that change enables Save, and it is stored. */
    @Test
    fun editsASuppliersEmailAlone() {
        BackendStandIn.seed("""{"Query": {"lorsavex": {"logbooks": {"suppliers": {"all": [{"id": "v3-sp9", "name": "Dock Paints",
            "category": {"id": "v3-sc1", "name": "Laundry"}, "emailAddress": "hello@dockpaints.test"}]}}}}}""")
        V3Screen.fromMore("Suppliers")
        swipe("Dock Paints", -500f)
        tap("edit", within = "Dock Paints")
        enter("orders@dockpaints.test", label = "hello@dockpaints.test")
        tap("Save", 3000)
        val stored = BackendStandIn.query("{ lorsavex { logbooks { suppliers { all { nodes { id emailAddress } } } } } }")
        assertTrue(stored, stored.contains("{\"id\":\"v3-sp9\",\"emailAddress\":\"orders@dockpaints.test\"}"))
    }

    /** "New visitor pass", name, company, reason, both dates, save: stored. */
    @Test
    fun createsAVisitorPass() {
        V3Screen.fromMore("Visitors")
        tap("New visitor pass")
        enter("Jo Park", label = str(R.string.visitor_name))
        enter("Harbour Glass", index = 1)
        enter("Window repair", index = 2)
        tap("Select days")
        tap("OK")
        tap("Select days")
        tap("OK")
        tap("Save", 3000)
        assertTrue(visitors(), visitors().contains("\"name\":\"Jo Park\",\"company\":\"Harbour Glass\""))
    }

    /** A visitor's edit icon, a new company, save: stored. */
    @Test
    fun editsAVisitorPass() {
        V3Screen.fromMore("Visitors")
        swipe("Sam Carter", -500f)
        tap("edit", within = "Sam Carter")
        enter("Lift Services Group", label = "Lift Services Ltd")
        enter("Lift inspection", label = str(R.string.visit_reason))   // the seeded pass has no reason: Save waits for one
        tap("Save", 3000)
        assertTrue(visitors(), visitors().contains("{\"id\":\"v3-vi1\",\"name\":\"Sam Carter\",\"company\":\"Lift Services Group\"}"))
    }

    /** A visitor's delete icon, confirmed: gone from the stand-in and from the list the app draws. */
    @Test
    fun deletesAVisitorPass() {
        V3Screen.fromMore("Visitors")
        swipe("Nina Holm", -500f)
        tap("delete", within = "Nina Holm")
        tap(str(R.string.yes_delete), 3000)
        assertFalse(visitors(), visitors().contains("Nina Holm"))
        assertFalse(Windows.texts().toString(), "Nina Holm" in Windows.texts())
        assertTrue(V3Screen.crashes.toString(), V3Screen.crashes.isEmpty())
    }

    /** A required field left empty (the visitor's name): Save stays disabled, nothing is stored and the form stays. */
    @Test
    fun aVisitorPassWithoutANameIsNotSaved() {
        val main = V3Screen.fromMore("Visitors")
        tap("New visitor pass")
        enter("Harbour Locks", label = str(R.string.company))
        enter("Lock change", index = 2)
        assertTrue(runCatching { tap("Save", 2000, wait = 2000) }.isFailure)   // Save stays disabled: a finger cannot save
        assertFalse(visitors(), visitors().contains("Harbour Locks"))
        assertTrue(Drawn.shows(main, "Visitor name *"))
    }
}
