package com.lorsavex.connect.app.v2.home

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalDetailsFragment
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalHolidaysFragment
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.V3Screen
import java.time.DayOfWeek
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Leave approvals (manager): the list from the More menu, a request's details, approving all its dates; switching organisation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ApprovalsTest {
    private lateinit var tabs: MainTabActivity
    private val model get() = ViewModelProvider(tabs)[ApprovalHolidaysViewModel::class.java]

    private fun openDetails(requester: String = "Tom Reyes") {
        tabs = LoggedIn.mainTabs()
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.more
        LoggedIn.settle(2000)
        Windows.click("Request approval", 3000)
        assertTrue(tabs.supportFragmentManager.fragments.last() is ApprovalHolidaysFragment)
        Screens.tap(requester, 3000)
        assertTrue(tabs.supportFragmentManager.fragments.last() is ApprovalDetailsFragment)
    }

    @Test
    fun requestFromTheListOpensItsDetails() {
        openDetails()
        assertTrue(Drawn.shows(tabs, "Sister's wedding"))
        // the requester's (Tom Reyes') department
        assertTrue(Drawn.shows(tabs, "Department: Front Office"))
    }

    @Test
    fun approvingAllMarksEveryPendingDate() {
        openDetails()
        Screens.tap("Approve 2 pending requests", 2000)
        // the stand-in answered the evaluation; the screen then reloads the request from it
        assertTrue(model.approvalHolidays.value.isApprove)
    }

    @Test
    fun requestedOnFilterKeepsTheRequestsOfItsDates() {
        // others' requests of this month: across the 10th, before it and after the 20th; sent as the seeds' dates,
        // which the stand-in moves to this week
        val first = java.time.LocalDate.now().withDayOfMonth(1)
        val month = first.minusWeeks(BackendStandIn.weeks)
        val others = listOf("Lena Park" to 7L..10L, "Omar Haddad" to 1L..2L, "Jo Lindqvist" to 23L..24L)
        // then a second range: two days (from the 1st) of a week row with no day of the first range, the 10th
        // to the 20th, and none of those requests; a request on it
        val rows = (9L..19L).map { first.plusDays(it).with(DayOfWeek.MONDAY) }
        val second = (0L until first.lengthOfMonth() - 1L).first { d -> first.plusDays(d).dayOfWeek != DayOfWeek.SUNDAY &&
            first.plusDays(d).with(DayOfWeek.MONDAY) !in rows && others.none { (_, days) -> d + 1 >= days.first && d <= days.last } }
        val stored = (others + ("Ida Moreau" to second..second + 1)).mapIndexed { i, (name, days) ->
            """{"id": "ap-5$i", "fromDate": "${month.plusDays(days.first)}", "toDate": "${month.plusDays(days.last)}", "overallStatus": "pending",
              "totalPendingDates": 2, "conflictCount": 0, "user": {"id": "u5$i", "fullName": "$name", "profile": {"id": "p5$i", "fullName": "$name"}}}""" }
        BackendStandIn.seed("""{"Query": {"lorsavex": {"team": {"staffData": {"leaveRequests": [${stored.joinToString()}]}}}}}""")
        tabs = LoggedIn.mainTabs()
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.more
        LoggedIn.settle(2000)
        Windows.click("Request approval", 3000)
        Screens.tap("Requested on")
        Screens.tap("10", 500)
        Screens.tap("20", 500)
        Screens.tap("Apply filters", 3000)
        assertTrue(Drawn.shows(tabs, "Lena Park"))
        assertTrue(Windows.texts().toString(), "Omar Haddad" !in Windows.texts() && "Jo Lindqvist" !in Windows.texts())
        // "Requested on" again: one day alone leaves Apply filters disabled (a finger's touch keeps the applied range);
        // the second day enables it, and only the second range's request is drawn
        val day = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yy")
        val applied = "From ${first.plusDays(9).format(day)} To ${first.plusDays(19).format(day)}"
        Screens.tap(applied)
        Screens.tap("${second + 1}", 500)
        Screens.touch("Apply filters")
        assertTrue(Windows.texts().toString(), applied in Windows.texts())
        Screens.tap("${second + 2}", 500)
        Screens.touch("Apply filters")
        assertTrue(Windows.texts().toString(), V3Screen.waitFor("Ida Moreau") && Drawn.shows(tabs, "Ida Moreau"))
        assertTrue(Windows.texts().toString(), others.none { (name, _) -> name in Windows.texts() })
    }

    @Test
    fun decliningOneDateStoresItsStatus() {
        openDetails("Mia Lund")
        Screens.tapNth("Decline", 0)
        Screens.type("Your reason", "Short staffed")
        Screens.tap("Decline request", 3000)
        val stored = BackendStandIn.query(
            "{ lorsavex { team { staffData { leaveRequest(id: \"ap-2\") { requestedDates { nodes { id status } } } } } } }")
        assertTrue(stored, "{\"id\":\"ap-d3\",\"status\":\"decline\"}" in stored && "{\"id\":\"ap-d4\",\"status\":\"pending\"}" in stored)
        assertTrue(Drawn.shows(tabs, "Approve 1 pending requests"))
    }

    /**
     * Robolectric keeps static fields across tests: the app's Apollo client would go on reading the first test's
     * settings (the X-USER-ID that a switch stores). A new process starts with none.
     */
    private fun freshApolloClient() {
        val c = Class.forName("com.lorsavex.connect.app.network.apollo.LocalApolloClient")
        listOf("apolloClient", "context").forEach { c.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

    @Test
    fun hotelSheetSwitchesTheOrganisation() {
        // Anna's second organisation, for this class only: its hotel button on every home would push the home's
        // notifications below the fold that other classes look at
        BackendStandIn.seed(SECOND_ORGANISATION)
        freshApolloClient()
        try {
            tabs = LoggedIn.mainTabs()
            LoggedIn.settle(2000)
            Screens.touch("Harbour View Hotel")  // the hotel button clears its semantics: a finger finds it by its label
            Screens.tap("Quayside Hotel", 500)
            Windows.click(tabs.getString(R.string.notifications_apply_filter), 2000)
            val switched = AppStart.follow(tabs, seconds = 5)
            LoggedIn.settle(2000)
            assertTrue(Drawn.shows(switched, "Quayside Hotel"))
        } finally {
            freshApolloClient()
        }
    }

    /** The home's hotel switch button, shown to a user of two organisations, carries its own label for a screen reader. */
    @Test
    fun hotelSwitchButtonIsLabelledChangeHotel() {
        BackendStandIn.seed(SECOND_ORGANISATION)
        freshApolloClient()
        tabs = LoggedIn.mainTabs()
        LoggedIn.settle(2000)
        assertTrue(Windows.texts().toString(), "Change hotel" in Windows.texts())
    }

    private companion object {
        const val SECOND_ORGANISATION = """{
          "Query": {"myalkimii": {"user": {"loggableUsers": [{"id": "9"}]}}},
          "Store": {"User": [{"id": "9", "email": "anna.berg@quayside.test", "fullName": "Anna Berg",
            "profile": {"id": "p9", "firstName": "Anna", "lastName": "Berg", "fullName": "Anna Berg", "jobTitle": "Night Manager",
                        "avatar": {"thumb": "", "full": ""}, "department": {"id": "d1"}},
            "organisation": {"id": "o2", "name": "Quayside Group"},
            "hotel": {"id": "h2", "name": "Quayside Hotel", "logoUrl": "", "startOfWeek": 1, "country": {"id": "c1"},
                      "hasTeamAwards": false, "hasTeamSurveys": false}}]},
          "Mutation": {"myalkimii": {"user": {"switchUser": {
            "authentication": {"id": "9", "email": "anna.berg@quayside.test", "token": "tok-anna-9"},
            "subscriptions": [{"subscription": "organisation_token", "tokens": ["org-o2"]},
                              {"subscription": "hotel_tokens", "tokens": ["hotel-h2"]},
                              {"subscription": "user_token", "tokens": ["user-9"]}],
            "user": {"id": "9"}}}}}
        }"""
    }
}
