package com.lorsavex.connect.app.v3

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v3.V3Screen.click
import com.lorsavex.connect.app.v3.V3Screen.open
import com.lorsavex.connect.app.v3.V3Screen.shows
import com.lorsavex.connect.app.v3.V3Screen.str
import com.lorsavex.connect.app.v3.V3Screen.texts
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.InAppLoginRequestData
import com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.legacy.InAppLoginBottomSheetFragment
import com.lorsavex.connect.app.core.application.observer.ApplicationObserver
import com.lorsavex.connect.app.realtime.broadcast
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v3.V3Screen.tap

/** A row of a v3 list (opened from the More menu) opens its details, as the user taps it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DetailsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @After fun close() = V3Screen.close()

    private fun opensDetails(tabId: String, row: String, vararg seen: String) {
        open(tabId)
        click(row, ms = 3500)
        assertTrue("$tabId: ${texts()}", seen.all { shows(it) })
    }

    @Test fun supplierDetails() = opensDetails("suppliers", "Nordic Linen Co", "orders@nordiclinen.test", "Laundry")
    @Test fun teamMemberDetails() = opensDetails("orgChart", "Ines Moreau", "Housekeeping", "6 years")
    @Test fun lostItemDetails() = opensDetails("lostAndFound", "Blue umbrella", "Lobby", "Harbour View Hotel", "Tom Reyes")
    @Test fun conciergePackageDetails() = opensDetails("concierge", "Mr Henrik Dahl", "Suite 12")
    @Test fun housekeepingRoomDetails() = opensDetails("houseKeeping", "Room 101", "Vacant")
    @Test fun evacueeCardWithEmergencyContacts() = opensDetails("evacList", "Piotr Nowak", "Marta Nowak")
    @Test fun libraryFolderFiles() = opensDetails("library", "Fire Safety", "Evacuation plan.pdf", "Safety")

    /** The login request sheet the main tabs show (as the websocket's request opens it); "yes" approves it and closes. */
    @Test
    fun approvingALoginRequestClosesTheSheet() {
        val main = open("home", com.lorsavex.connect.app.v2.features.feature_home.presentation.view.HomeFragment(), ms = 1000)
        main.showInAppLoginBottomSheet(InAppLoginRequestData("tok-web-1", "2026-12-14T08:05:00Z", "2026-12-14T08:00:00Z"))
        LoggedIn.settle(2000)
        assertTrue(texts().toString(), shows(str(R.string.are_you_trying_to_sign_in)))
        click(str(R.string.yes_continue), ms = 3000)
        assertNull(main.supportFragmentManager.findFragmentByTag(InAppLoginBottomSheetFragment.TAG))
    }

    /** A room's status chip ("Clean") stores the room's new status; back on the list, its row draws the new status. */
    @Test
    fun housekeepingRoomStatusIsChanged() {
        val main = V3Screen.fromMore("Housekeeping")
        tap("Room 101")
        tap("Clean", 2500)
        val room = BackendStandIn.query("{ lorsavex { logbooks { housekeeping { room(id: \"v3-r101\") { roomStatus { name } } } } } }")
        assertTrue(room, room.contains("\"roomStatus\":{\"name\":\"Clean\"}"))
        main.onBackPressedDispatcher.onBackPressed()
        val end = System.currentTimeMillis() + 5000
        while (V3Screen.shows("Replace the bathroom light") && System.currentTimeMillis() < end) V3Screen.settle(200)
        V3Screen.settle(1000)
        val shown = Windows.texts()
        assertTrue(shown.toString(), "Room 101" in shown && "Dirty" !in shown && "Clean" in shown && Drawn.shows(main, "Clean"))
    }

    /** A lost item's status chip "Returned" stores it returned; Lost and found opened again lists it, and its details draw the day it was returned. */
    @Test
    fun lostItemIsReturned() {
        val main = V3Screen.fromMore("Lost and found")
        tap("Blue umbrella", 3000)
        tap("Returned", 3000)
        val item = BackendStandIn.query("{ lorsavex { logbooks { lostAndFound { lostItem(id: \"v3-li1\") { status } } } } }")
        assertTrue(item, item.contains("\"status\":\"returned\""))
        main.onBackPressedDispatcher.onBackPressed()
        V3Screen.waitFor("Add item")
        main.onBackPressedDispatcher.onBackPressed()
        tap("More")
        tap("Lost and found", 3000)
        assertTrue(Windows.texts().toString(), V3Screen.waitFor("Blue umbrella") && Drawn.shows(main, "Blue umbrella"))
        tap("Blue umbrella", 3000)
        // the app sends today's date; the stand-in answers it as that day's 00:00 UTC, drawn in the local zone
        val day = java.text.SimpleDateFormat("dd/MM/yy").format(java.util.Date.from(java.time.LocalDate.now().atStartOfDay(java.time.ZoneOffset.UTC).toInstant()))
        val returned = "${str(R.string.lost_and_found_returned_date)}: $day"
        assertTrue(Windows.texts().toString(), V3Screen.waitFor(returned) && Drawn.shows(main, returned))
    }

    /** A pending request opened from the login requests list shows its time and expiry; "yes" stores it approved. */
    @Test
    fun loginRequestFromTheListIsApproved() {
        V3Screen.fromMore(null)
        BackendStandIn.seed("""{"Query": {"myalkimii": {"user": {"loginRequests": [{"id": "v3-lr9", "token": "tok-web-9",
            "createdAt": "2026-12-20T12:00:00Z", "expiresAt": "2026-12-21T12:00:00Z", "confirmationStatus": "pending"}]}}}}""")
        tap("More")
        tap(str(R.string.more_login_requests), 3000)
        tap(BackendStandIn.seedDate("2026-12-20", "dd/MM/yyyy 12:00"), 2000)
        val shown = Windows.texts()
        assertTrue(shown.toString(), shown[shown.indexOf(str(R.string.time_text)) + 1].startsWith(BackendStandIn.seedDate("2026-12-20", "dd/MM/yyyy"))
            && shown[shown.indexOf(str(R.string.expires_in)) + 1].startsWith(BackendStandIn.seedDate("2026-12-21", "dd/MM/yyyy")))
        tap(str(R.string.yes_continue), 3000)
        val requests = BackendStandIn.query("{ myalkimii { user { loginRequests { nodes { token confirmationStatus } } } } }")
        assertTrue(requests, requests.contains("\"token\":\"tok-web-9\",\"confirmationStatus\":\"approved\""))
    }

    /** Whether the row of [name] draws its mark ticked ("Checked" level with the name), waited for up to 5 s. */
    private fun ticked(name: String): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            val nodes = V3Screen.nodes(false)
            val row = nodes.firstOrNull { name in it.texts() }?.boundsInWindow?.center?.y
            if (row != null && nodes.any { "Checked" in it.texts() && kotlin.math.abs(it.boundsInWindow.center.y - row) < 100 }) return true
            V3Screen.settle(200)
        }
        return false
    }

    /** A room's maintenance task, tapped, is stored completed. */
    @Test
    fun housekeepingMaintenanceTaskIsCompleted() {
        V3Screen.fromMore("Housekeeping")
        tap("Room 101")
        tap("Replace the bathroom light", 2500)
        val task = BackendStandIn.query("{ lorsavex { dynamicTasks { task(id: \"v3-hi1\") { completed } } } }")
        assertTrue(task, task.contains("\"completed\":true"))
    }

    /** A file of a library folder opens in the file viewer. */
    @Test
    fun libraryFileOpens() {
        val main = V3Screen.fromMore("Policy library")
        tap("Fire Safety")
        tap("Evacuation plan.pdf", 3000)
        assertTrue(Drawn.shows(main, "Evacuationplan.docx"))
    }

    /** The evacuee's card, its emergency contact's number tapped: the dialer opens with it. */
    @Test
    fun evacueeCardCallsAContact() {
        V3Screen.fromMore("Evacuation list")
        tap("Piotr Nowak", 3000)
        tap("+48 600 100 200")
        val dial = org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertTrue("$dial", dial?.action == android.content.Intent.ACTION_DIAL && dial.data.toString() == "tel:+48 600 100 200")
    }

    /** The login request sheet (as the websocket's request opens it); "no, it's not me" denies it and closes. */
    @Test
    fun denyingALoginRequestClosesTheSheet() {
        val main = V3Screen.fromMore(null)
        main.showInAppLoginBottomSheet(InAppLoginRequestData("tok-web-2", "2026-12-14T09:05:00Z", "2026-12-14T09:00:00Z"))
        V3Screen.settle(2000)
        assertTrue(Windows.texts().toString(), str(R.string.are_you_trying_to_sign_in) in Windows.texts())
        tap(str(R.string.no_it_s_not_me), 3000)
        assertNull(main.supportFragmentManager.findFragmentByTag(InAppLoginBottomSheetFragment.TAG))
    }

    /** The list draws each department's header once (the seed stores Kitchen's two people apart, a visitor between); "Start evacuation", confirmed, raises the alert; a person is marked (drawn ticked on the row, as the cable tells, and counted when the list is opened again) and a visitor unmarked evacuated, then marked again (both kept on reopening); "End evacuation" resets it. */
    @Test
    fun evacuationIsRaisedMarkedAndReset() {
        val main = V3Screen.fromMore("Evacuation list", 3000)
        assertTrue(Windows.texts().toString(), V3Screen.waitFor("Ivo Marin")
            && listOf("Kitchen", "Visitor").all { header -> Windows.texts().count { it == header } == 1 && Drawn.shows(main, header) })
        // the app comes to the foreground as the process lifecycle brings it: subscriptions, then the websocket
        ApplicationObserver().onForeground()
        val end = System.currentTimeMillis() + 20000
        while (broadcast("HotelChannel", "{}") == 0 && System.currentTimeMillis() < end) V3Screen.settle(500)
        tap(str(R.string.evac_list_start_evacuation))
        tap(str(R.string.evac_list_start_evacuation_alert_accept_button), 3000)
        assertTrue(Windows.texts().toString(), V3Screen.waitFor(str(R.string.evac_list_end_evacuation)))
        tap("Unchecked", within = "Ivo Marin")
        assertTrue(Windows.texts().toString(), ticked("Ivo Marin"))
        // left and opened again: the count read on load holds the mark (one more than the seeded 1 / 3)
        main.onBackPressedDispatcher.onBackPressed()
        tap("More")
        tap("Evacuation list", 3000)
        assertTrue(Windows.texts().toString(), V3Screen.waitFor("2 / 3") && Drawn.shows(main, "2 / 3"))
        tap("Checked", within = "Sam Carter")
        val people = BackendStandIn.query("{ lorsavex { team { evacList { status allPeople { fullName evacuated } } } } }")
        assertTrue(people, "in_progress" in people && "Marin\",\"evacuated\":true" in people && "Carter\",\"evacuated\":false" in people)
        // marked again, left and opened again: the cable's earlier messages, replayed while it loads, land in the order they came
        assertTrue(Windows.texts().toString(), V3Screen.waitFor("1 / 3"))
        tap("Unchecked", within = "Sam Carter")
        assertTrue(Windows.texts().toString(), V3Screen.waitFor("2 / 3"))
        assertTrue(BackendStandIn.query("{ lorsavex { team { evacList { allPeople { fullName evacuated } } } } }").contains("Carter\",\"evacuated\":true"))
        main.onBackPressedDispatcher.onBackPressed()
        tap("More")
        tap("Evacuation list", 3000)
        assertTrue(Windows.texts().toString(), V3Screen.waitFor("2 / 3") && Drawn.shows(main, "2 / 3") && ticked("Sam Carter"))
        tap(str(R.string.evac_list_end_evacuation))
        tap(str(R.string.evac_list_end_evacuation_alert_accept_button), 3000)
        assertTrue(Windows.texts().toString(), V3Screen.waitFor(str(R.string.evac_list_start_evacuation)))
    }
}
