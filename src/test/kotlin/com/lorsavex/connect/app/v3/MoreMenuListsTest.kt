package com.lorsavex.connect.app.v3

import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.v3.V3Screen.open
import com.lorsavex.connect.app.v3.V3Screen.shows
import com.lorsavex.connect.app.v3.V3Screen.texts
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.Windows

/** Each v3 list screen opened from its More menu row (getFeatureFragment(tabId) into main_content) shows the seeded rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MoreMenuListsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @After fun close() = V3Screen.close()

    private fun opens(tabId: String, vararg seen: String) {
        open(tabId)
        assertTrue("$tabId: ${texts()}", seen.all { shows(it) })
    }

    @Test fun documents() = opens("docStore", "Employment contract.pdf", "Greta Lund")
    @Test fun evacuationList() = opens("evacList", "Piotr Nowak", "Sam Carter")
    @Test fun housekeepingRooms() = opens("houseKeeping", "Room 101", "Dirty")
    @Test fun lostAndFound() = opens("lostAndFound", "Blue umbrella", "Lobby")
    @Test fun concierge() = opens("concierge", "Mr Henrik Dahl", "Suite 12")
    @Test fun loginRequests() = opens("loginRequests", BackendStandIn.seedDate("2026-12-14", "dd/MM/yyyy 08:00"), "Approved")
    @Test fun policyLibrary() = opens("library", "Fire Safety", "Greta Lund")
    @Test fun suppliers() = opens("suppliers", "Nordic Linen Co", "Laundry")
    @Test fun teamOrganisation() = opens("orgChart", "Ines Moreau", "Head Housekeeper")
    @Test fun visitors() = opens("visitors", "Sam Carter", "Lift Services Ltd")

    /** A search word that no document holds leaves none listed. */
    @Test
    fun documentSearch() {
        val main = V3Screen.fromMore("Documents")
        assertTrue(V3Screen.waitFor("Employment contract.pdf"))   // the documents list, not the More menu's search
        V3Screen.enter("payslip", ms = 2500)
        assertTrue(Windows.texts().toString(), "Employment contract.pdf" !in Windows.texts())
        assertTrue(Drawn.shows(main, V3Screen.str(R.string.documents_no_results_filtered)))
    }

    /** The login requests, from More, page by their cursor and show the request without a crash. */
    @Test
    fun loginRequestList() {
        val main = V3Screen.fromMore("Login requests", 3000)
        assertTrue(Drawn.shows(main, "Approved"))
        assertTrue(V3Screen.crashes.toString(), V3Screen.crashes.isEmpty())
    }

    /** The Status filter's "Pickup" keeps only the rooms in that status. */
    @Test
    fun housekeepingStatusFilter() {
        val main = V3Screen.fromMore("Housekeeping")
        assertTrue(Drawn.shows(main, "Room 101"))
        V3Screen.tap("Status")
        V3Screen.tap("Pickup", 2500, within = "Drag handle")
        assertTrue(Windows.texts().toString(), "Room 101" !in Windows.texts() && Drawn.shows(main, "Room 102"))
    }

    /** The Status filter lists the statuses past the first page of ten too (eight more than the three seeded). */
    @Test
    fun housekeepingStatusFilterPages() {
        val stored = listOf("Inspected", "Turndown", "Deep clean", "Stayover", "Checkout", "Blocked", "Ready", "Do not disturb")
            .mapIndexed { i, name -> """{"id": "v3-rs${i + 4}", "name": "$name", "colour": "#777777", "roomStatus": "clean"}""" }
        BackendStandIn.seed("""{"Query": {"lorsavex": {"logbooks": {"housekeeping": {"roomStatuses": [${stored.joinToString()}]}}}}}""")
        V3Screen.fromMore("Housekeeping")
        V3Screen.tap("Status")
        assertTrue(Windows.texts().toString(), V3Screen.waitFor("Do not disturb"))
    }

    /** The Departments filter's "Housekeeping" keeps only the people of that department. */
    @Test
    fun teamDepartmentFilter() {
        val main = V3Screen.fromMore("Team organisation")
        assertTrue(Drawn.shows(main, "Ravi Shah"))
        V3Screen.tap("Departments")
        V3Screen.tap("Housekeeping", 2500, within = "Close sheet")
        assertTrue(Windows.texts().toString(), "Ravi Shah" !in Windows.texts() && Drawn.shows(main, "Ines Moreau"))
    }

    /** A search word that no team member holds shows the team's empty view, not an error. */
    @Test
    fun teamSearchWithNoMatch() {
        val main = V3Screen.fromMore("Team organisation")
        assertTrue(V3Screen.waitFor("Ines Moreau"))
        V3Screen.enter("Nobody", ms = 2500)
        assertTrue(Windows.texts().toString(), "Ines Moreau" !in Windows.texts() && Drawn.shows(main, V3Screen.str(R.string.teamorg_empty_text)))
    }

    /** A keyword in the visitors' search keeps only the visitors that hold it; Reset lists them all again. */
    @Test
    fun visitorsKeywordFilter() {
        val main = V3Screen.fromMore("Visitors")
        assertTrue(V3Screen.waitFor("Sam Carter"))
        V3Screen.enter("Harbour", ms = 2500)
        assertTrue(Windows.texts().toString(), "Sam Carter" !in Windows.texts() && Drawn.shows(main, "Nina Holm"))
        V3Screen.swipe("Given by", -900f)   // Reset ends the row of filter buttons, past the screen's edge
        V3Screen.tap(V3Screen.str(R.string.reset))
        assertTrue(V3Screen.waitFor("Sam Carter") && Drawn.shows(main, "Sam Carter") && Drawn.shows(main, "Nina Holm"))
    }

    /** The Dates filter keeps the visitors whose days meet the picked ones, the 15th to the 21st of next month. */
    @Test
    fun visitorsDatesFilter() {
        // a visit from the 11th to the 16th, across the range's start, and one from the 3rd to the 5th, before it; the
        // seeded ones are of this week, before it too; sent as the seeds' dates, which the stand-in moves to this week
        val month = java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1).minusWeeks(BackendStandIn.weeks)
        val stored = listOf("Ada Berg" to 10L..15L, "Cy Lund" to 2L..4L).mapIndexed { i, (name, days) ->
            """{"id": "v3-vi5$i", "name": "$name", "company": "Visit $i", "hotWorkPermit": false,
              "validDate": "${month.plusDays(days.first)}T08:00:00Z", "validUntil": "${month.plusDays(days.last)}T18:00:00Z"}""" }
        BackendStandIn.seed("""{"Query": {"lorsavex": {"logbooks": {"visitor": {"all": [${stored.joinToString()}]}}}}}""")
        val main = V3Screen.fromMore("Visitors")
        assertTrue(V3Screen.waitFor("Sam Carter"))
        V3Screen.tap("Dates")
        V3Screen.tap("Mes siguiente", 500)
        V3Screen.tap("15", 500)
        V3Screen.tap("21", 500)
        V3Screen.tap(V3Screen.str(R.string.approval_apply_filters), 2500)
        assertTrue(Windows.texts().toString(), Drawn.shows(main, "Ada Berg") && listOf("Cy Lund", "Sam Carter", "Nina Holm").none { it in Windows.texts() })
    }

    /** Authorised by keeps the visitors that the picked person authorised. */
    @Test
    fun visitorsAuthorisedByFilter() {
        // a visitor authorised by Tom Reyes and one by Anna Berg, of the seeds' week, which the stand-in moves to this week
        val stored = listOf("Ola Dahl" to "8", "Kim Vik" to "7").mapIndexed { i, (name, user) ->
            """{"id": "v3-vi6$i", "name": "$name", "company": "Visit 6$i", "hotWorkPermit": false,
              "validDate": "2026-12-14T08:00:00Z", "validUntil": "2026-12-14T18:00:00Z", "user": {"id": "$user"}}""" }
        BackendStandIn.seed("""{"Query": {"lorsavex": {"logbooks": {"visitor": {"all": [${stored.joinToString()}]}}}}}""")
        val main = V3Screen.fromMore("Visitors")
        assertTrue(V3Screen.waitFor("Ola Dahl"))
        V3Screen.tap(V3Screen.str(R.string.authorised_by))
        V3Screen.tap("Tom reyes", 2500)
        assertTrue(Windows.texts().toString(), Drawn.shows(main, "Ola Dahl") && listOf("Kim Vik", "Sam Carter", "Nina Holm").none { it in Windows.texts() })
    }
}
