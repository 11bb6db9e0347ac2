package com.lorsavex.connect.app.v2.home

import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.legacy.MyScheduleLegacyFragment
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The schedule tab: the week's roster, an appointment's details and a leave request, each from its card's "See all". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ScheduleTest {
    private lateinit var tabs: MainTabActivity

    private fun scheduleTab() {
        tabs = LoggedIn.mainTabs()
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.schedule
        LoggedIn.settle(3000)
        // the screens' spinners ask a frame after each frame: frames come on the clock, as a device's vsync
        ShadowChoreographer.setPostFrameCallbackDelay(16)
    }

    /** The screens leave no frame asked for: a frame asked for when the test ends never comes, nor any after it. */
    @After
    fun frames() {
        (tabs.window.decorView as ViewGroup).removeAllViews()
        LoggedIn.settle(300)
        ShadowChoreographer.setPostFrameCallbackDelay(0)
    }

    @Test
    fun rosterShowsTheWeeksShiftsAndAnAppointmentItsDetails() {
        scheduleTab()
        assertTrue(tabs.supportFragmentManager.fragments.single() is MyScheduleLegacyFragment)
        // the appointments card counts the stored appointments of this week (the seeded Team briefing, 17 December)
        assertTrue(Drawn.shows(tabs, "Busy week! You have meetings this week"))
        // each card draws the start and end of its first stored item not over yet (UTC): of the seeded Team briefing, check-in
        // ci-1's appointment and Supplier call, of the shifts sh-1 (this week's one) and sh-2, in the seeds' week and the next,
        // moved as the stand-in moves them
        val seeded = listOf(listOf(LocalDateTime.of(2026, 12, 17, 10, 0) to LocalDateTime.of(2026, 12, 17, 11, 0),
            LocalDateTime.of(2026, 12, 20, 10, 0) to LocalDateTime.of(2026, 12, 20, 10, 30),
            LocalDateTime.of(2026, 12, 21, 8, 0) to LocalDateTime.of(2026, 12, 21, 8, 45)),
            listOf(LocalDateTime.of(2026, 12, 16, 9, 0) to LocalDateTime.of(2026, 12, 16, 17, 0),
                LocalDateTime.of(2026, 12, 21, 9, 0) to LocalDateTime.of(2026, 12, 21, 17, 0)))
        val range = DateTimeFormatter.ofPattern("EEE d MMM, HH:mm")
        for (items in seeded) {
            val next = items.map { (start, end) -> start.plusWeeks(BackendStandIn.weeks) to end.plusWeeks(BackendStandIn.weeks) }
                .first { it.second > LocalDateTime.now(ZoneOffset.UTC) }
            assertTrue(Drawn.shows(tabs, "${range.format(next.first)}  ${range.format(next.second)}"))
        }
        assertTrue(Drawn.shows(tabs, "You have 1 shifts this week"))
        Screens.tapNth("See all", 0, 3000)
        assertTrue(Drawn.shows(tabs, "Front desk cover"))
        Screens.tap("Up button", 2000)
        // two appointments today, stored apart by one on another day of this month (the list asks for the month): out of
        // start order; sent as the seeds' times, which the stand-in moves to this week
        val today = LocalDate.now()
        val other = today.plusDays(if (today.plusDays(1).month == today.month) 1 else -1)
        val stored = listOf("Stock count" to today.atTime(12, 0), "Menu tasting" to other.atTime(12, 0), "Fire drill" to today.atTime(14, 0))
            .mapIndexed { i, (title, at) -> val start = at.minusWeeks(BackendStandIn.weeks)
                """{"id": "apt-3$i", "title": "$title", "start": "$start:00Z", "end": "${start.plusMinutes(30)}:00Z", "color": "#64B5F6", "staff": {"id": "7"}, "staffAttendees": [{"id": "8"}]}""" }
        BackendStandIn.seed("""{"Query": {"lorsavex": {"dynamicAppointments": {"appointments": [${stored.joinToString()}]}}}}""")
        Screens.tapNth("See all", 1, 3000)
        // the list draws today's appointments under today's header
        for (text in listOf(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy").format(today), "Stock count", "Fire drill"))
            assertTrue(text, Drawn.shows(tabs, text))
        Screens.tap("Fire drill", 3000)
        val th = if (today.dayOfMonth in 11..13) "th" else listOf("th", "st", "nd", "rd").getOrElse(today.dayOfMonth % 10) { "th" }
        assertTrue(Drawn.shows(tabs, DateTimeFormatter.ofPattern("EEEE, d'$th' MMMM, yyyy 14:00").format(today)))
        // the Organiser row draws the stored staff's (user 7's) profile name and job title; the attendee's (user 8's) its job title
        for (text in listOf("Anna Berg", "Front Desk Agent", "Concierge")) assertTrue(text, Drawn.shows(tabs, text))
    }

    /** The roster card's button names the next shift: "Shift today", or on a later day the next shift, not an appointment. */
    @Test
    fun rosterCardNamesTheNextShift() {
        scheduleTab()
        // the first seeded shift not over yet: sh-1 this week or sh-2 on Monday next week, moved as the stand-in moves them
        val next = listOf(LocalDateTime.of(2026, 12, 16, 9, 0) to LocalDateTime.of(2026, 12, 16, 17, 0),
            LocalDateTime.of(2026, 12, 21, 9, 0) to LocalDateTime.of(2026, 12, 21, 17, 0))
            .map { (start, end) -> start.plusWeeks(BackendStandIn.weeks) to end.plusWeeks(BackendStandIn.weeks) }
            .first { it.second > LocalDateTime.now(ZoneOffset.UTC) }.first
        val expected = tabs.getString(if (next.toLocalDate() == LocalDate.now(ZoneOffset.UTC)) R.string.shift_today else R.string.next_shift)
        // drawing the window lays out the cards (the roster card's own text first)
        assertTrue(Drawn.shows(tabs, "You have 1 shifts this week"))
        assertTrue(Screens.texts(tabs).toString(), Screens.texts(tabs).any { it.startsWith(expected) })
    }

    @Test
    fun requestedLeaveIsStored() {
        scheduleTab()
        Screens.tapNth("See all", 2, 3000)
        Screens.tap("Add request", 3000)
        Screens.touch("leave_type")
        Screens.tap("Vacation")
        Screens.tap("28", 1000)
        Screens.type("Your reason", "Family visit")
        Screens.tap("Submit request", 3000)
        val stored = BackendStandIn.query("{ myalkimii { team { roster { leaveRequests { nodes { note requestType } } } } } }")
        assertTrue(stored, "{\"note\":\"Family visit\",\"requestType\":\"vacation\"}" in stored)
    }

    @Test
    fun ownLeaveRequestOpensAndDeletes() {
        scheduleTab()
        Screens.tapNth("See all", 2, 3000)
        Screens.tap("Dentist", 3000)
        assertTrue(Drawn.shows(tabs, BackendStandIn.seedDate("2026-12-22", "EEEE d MMMM yyyy")))
        Screens.tap("back", 2000)
        Screens.tapAbove("scheduleAdminOptions", "Dentist")
        Screens.tap("Yes, delete", 3000)
        val stored = BackendStandIn.query("{ myalkimii { team { roster { leaveRequests { nodes { id } } } } } }")
        assertFalse(stored, "lv-1" in stored)
    }

    @Test
    fun leaveListOfEachYearHoldsTheOwnRequestsOverTheNewYear() {
        // Anna's request from 30 December next year to 2 January, and Tom's after it; sent as the seeds' dates, which the
        // stand-in moves to this week
        val from = LocalDate.of(LocalDate.now().year + 1, 12, 30).minusWeeks(BackendStandIn.weeks)
        val stored = listOf("New year trip" to "7", "Ski week" to "8").mapIndexed { i, (note, user) ->
            """{"id": "lv-5$i", "fromDate": "${from.plusDays(4L * i)}", "toDate": "${from.plusDays(4L * i + 3)}", "note": "$note", "requestType": "vacation",
              "overallStatus": "pending", "conflictCount": 0, "user": {"id": "$user"}, "requestedDates": [${(0L..3L).joinToString { d ->
              """{"id": "lv-d5$i$d", "status": "pending", "requestDay": "${from.plusDays(4L * i + d)}", "requestType": "vacation", "noOfHours": 8.0}""" }}]}""" }
        BackendStandIn.seed("""{"Store": {"LeaveRequest": [${stored.joinToString()}]}}""")
        scheduleTab()
        Screens.tapNth("See all", 2, 3000)
        // next year's list and the one after hold it; Anna's list holds no other's request (Tom's, nor the approvals' ones)
        repeat(2) {
            Screens.tap("arrowForward", 3000)
            assertTrue(Drawn.shows(tabs, "New year trip"))
            assertTrue(Screens.texts(tabs).toString(), listOf("Ski week", "Sister's wedding", "Moving house").none { it in Screens.texts(tabs) })
        }
    }

    @Test
    fun rosterListsEachWeeksOwnShifts() {
        scheduleTab()
        Screens.tapNth("See all", 0, 3000)
        // the seeded sh-1 falls in this week, sh-2 on Monday next week (the stand-in moves both to the weeks it runs in)
        assertTrue(Drawn.shows(tabs, "Front desk cover"))
        assertFalse("Night audit handover" in Screens.texts(tabs))
        Screens.tap("arrowForward", 3000)
        assertTrue(Drawn.shows(tabs, BackendStandIn.seedDate("2026-12-21", "dd")))
        assertTrue(Drawn.shows(tabs, "Night audit handover"))
        assertFalse("Front desk cover" in Screens.texts(tabs))
    }

    /** A week the backend answers with an error ends the roster's spinner with the error; the next week, answered, draws. */
    @Test
    fun rosterShowsAWeekThatCouldNotLoadAndLoadsTheNext() {
        BackendStandIn.seed("""{"Query": {"myalkimii": {"team": {"roster": {"shifts": {"__error": {"message": "Roster unavailable"}}}}}}}""")
        try {
            scheduleTab()
            Screens.tapNth("See all", 0, 3000)
            assertTrue(Drawn.shows(tabs, tabs.getString(R.string.error_retreiving_list)))
        } finally {
            // the shifts answered again, as seeds/home.json holds them
            val home = Gson().fromJson(javaClass.getResource("/seeds/home.json")!!.readText(), Map::class.java)
            val team = (home["Query"] as Map<*, *>)["myalkimii"].let { (it as Map<*, *>)["team"] as Map<*, *> }
            BackendStandIn.seed("""{"Query": {"myalkimii": {"team": {"roster": ${Gson().toJson(team["roster"])}}}}}""")
        }
        Screens.tap("arrowForward", 3000)
        assertTrue(Drawn.shows(tabs, "Night audit handover"))
    }
}
