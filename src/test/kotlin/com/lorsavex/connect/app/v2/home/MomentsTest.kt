package com.lorsavex.connect.app.v2.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_home.presentation.view.HomeFragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsDetailsFragment
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsListFragment
import com.lorsavex.connect.app.v2.features.feature_more.presentation.view.MoreFragment
import com.lorsavex.connect.app.v3.V3Screen
import android.view.MotionEvent
import android.view.Window
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.UserPickerBottomSheetFragment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.lorsavex.connect.app.v2.chat.ChatScreens
import com.lorsavex.connect.app.v2.tasks.Screens as SheetScreens
import android.widget.CalendarView
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** Moments from the More menu (details, create, filters, edit, delete), the home's favourite tools and the More search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MomentsTest {
    private lateinit var tabs: MainTabActivity
    private val stored get() = BackendStandIn.query(
        "{ lorsavex { team { moments(startDate: \"${BackendStandIn.seedDate("2026-01-01", "yyyy-MM-dd")}\", endDate: \"${BackendStandIn.seedDate("2028-01-01", "yyyy-MM-dd")}\") { nodes { id title } } } } }")

    private fun more() {
        tabs = LoggedIn.mainTabs()
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.more
        LoggedIn.settle(2000)
    }

    private fun momentsList() {
        more()
        Windows.click("Moments", 3000)
    }

    @After
    fun frames() = ShadowChoreographer.setPostFrameCallbackDelay(0)

    /** Touches the calendar's day in its grid's [row] (from 0) and [column] of this month, as a finger does. */
    private fun touchDay(row: Int, column: Int) {
        fun find(v: View): CalendarView? = v as? CalendarView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val calendar = find(tabs.window.decorView) ?: error("no calendar: ${Windows.texts()}")
        // the framework's clock here starts in January 1970: the calendar opens on this month, as on a device
        calendar.date = System.currentTimeMillis()
        LoggedIn.settle(500)
        val at = IntArray(2).also { calendar.getLocationInWindow(it) }
        val x = at[0] + calendar.width * (2 * column + 1) / 14f
        val y = at[1] + calendar.height * (0.3f + 0.11f * row)
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 50, action, x, y, 0)
            tabs.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            LoggedIn.settle(100)
        }
        LoggedIn.settle(500)
    }

    @Test
    fun createdMomentIsStored() {
        momentsList()
        Screens.tap("Add moment", 3000)
        Screens.type("title", "Ana starts on reception")
        Screens.tap("date")
        touchDay(0, 6)  // the 1st to the 7th, in the list's dates (a year ago to six days on)
        // While the type menu's popup is open it asks a frame after each frame: frames come on the clock, as a device's vsync
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        Screens.tap("type")
        Screens.tap("New starter")
        ShadowChoreographer.setPostFrameCallbackDelay(0)
        Screens.tap("who", 3000)
        // the people picker, searched, lists the people whose names hold the text
        val sheet = pickerWindow()
        fun listed() = SheetScreens.texts(sheet.decorView)
        assertTrue(listed().toString(), ChatScreens.await { "Anna Berg" in listed() && "Tom Reyes" in listed() })
        sheet.decorView.findViewById<EditText>(R.id.edit_text).setText("Reyes")
        assertTrue(listed().toString(), ChatScreens.await { "Anna Berg" !in listed() && "Tom Reyes" in listed() } && Drawn.shows(sheet, "Tom Reyes"))
        Screens.tap("Tom Reyes", 2000)
        Screens.tap("Create", 3000)
        val saved = BackendStandIn.query(
            "{ lorsavex { team { moments(startDate: \"1970-01-01\", endDate: \"${BackendStandIn.seedDate("2028-01-01", "yyyy-MM-dd")}\") { nodes { title momentHappening } } } } }")
        assertTrue(saved, Regex("\"title\":\"Ana starts on reception\",\"momentHappening\":\"\\d{4}-").containsMatchIn(saved))
        Screens.reveal("Type: New starter")
        assertTrue(Drawn.shows(tabs, "Type: New starter"))
    }

    /** The colleagues' [names] drawn whole inside the employee sheet's list, top to bottom, its window read back as drawn. */
    private fun drawnColleagues(names: List<String>): List<String> {
        val window = pickerWindow()
        val owners = mutableListOf<ViewRootForTest>()
        fun walk(v: View) { if (v is ViewRootForTest) owners += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(window.decorView)
        val nodes = owners.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        val list = nodes.first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.boundsInWindow
        val bitmap = Drawn.window(window)
        return nodes.filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text in names } && n.boundsInWindow.let { b ->
            b.height > 0 && b.top >= list.top && b.bottom <= minOf(list.bottom, bitmap.height.toFloat()) &&
                (b.top.toInt() until b.bottom.toInt()).any { y -> (b.left.toInt() until b.right.toInt()).any { x -> bitmap.getPixel(x, y) != bitmap.getPixel(b.left.toInt(), b.top.toInt()) } } } }
            .sortedBy { it.boundsInWindow.top }.map { it.config[SemanticsProperties.Text].first().text }
    }

    private fun pickerWindow(): Window {
        fun find(fs: List<Fragment>): UserPickerBottomSheetFragment? = fs.firstNotNullOfOrNull { it as? UserPickerBottomSheetFragment ?: find(it.childFragmentManager.fragments) }
        return find(tabs.supportFragmentManager.fragments)!!.dialog!!.window!!
    }

    /** A finger drags the sheet's list up by 600 pixels and stops before it lifts (no fling). */
    private fun dragUp() {
        val decor = pickerWindow().decorView
        val x = decor.width / 2f
        val y = decor.height - 200f
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float) = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y - dy, 0).also { decor.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) { LoggedIn.settle(16); send(MotionEvent.ACTION_MOVE, 60f * i) }
        LoggedIn.settle(300)
        send(MotionEvent.ACTION_UP, 600f)
        LoggedIn.settle(1000)
    }

    @Test
    fun employeeSheetDraggedToItsLastColleagueFillsTheEmployee() {
        // 23 colleagues: more than the sheet shows and than the picker's page of 15
        val names = listOf("Anna Berg", "Tom Reyes") + (3..23).map { "Porter $it Lane" }
        BackendStandIn.seed("""{"Query": {"myalkimii": {"system": {"staff": [${(3..23).joinToString { """{"id": "mo-s$it", "fullName": "Porter $it Lane",
            "profile": {"id": "mo-p$it", "firstName": "Porter $it", "lastName": "Lane", "fullName": "Porter $it Lane"}, "hotel": {"id": "h1"}}""" }}]}}}}""")
        momentsList()
        Screens.tap("Add moment", 3000)
        Screens.tap("who", 3000)
        val seen = drawnColleagues(names).toMutableSet()
        repeat(12) { if (names.last() !in seen) { dragUp(); seen += drawnColleagues(names) } }
        assertTrue(seen.toString(), seen.containsAll(names))
        Screens.touch(names.last(), 2000)
        assertTrue(Windows.texts().toString(), Drawn.shows(tabs, names.last()))
    }

    @Test
    fun rowOpensTheMomentsDetails() {
        momentsList()
        Screens.tap("Description: Cake at three", 3000)
        assertTrue(tabs.supportFragmentManager.fragments.last() is MomentsDetailsFragment)
        assertTrue(Drawn.shows(tabs, "Description: Cake at three"))
        // Tom's profile is in the seeded department d1
        assertTrue(Drawn.shows(tabs, "Department: Front Office"))
    }

    @Test
    fun backOnTheDetailsReturnsToTheList() {
        momentsList()
        Screens.tap("Description: Cake at three", 3000)
        tabs.onBackPressed()
        LoggedIn.settle(1500)
        assertTrue(tabs.supportFragmentManager.fragments.last() is MomentsListFragment)
        assertTrue(Drawn.shows(tabs, "Description: Cake at three"))
    }

    @Test
    fun backOnMoreAfterTheMomentsListReturnsHome() {
        momentsList()
        tabs.onBackPressed()
        LoggedIn.settle(1500)
        assertTrue(tabs.supportFragmentManager.fragments.last() is MoreFragment)
        // The list's Back went with it: this press is not handed to the list gone from its fragment manager
        tabs.onBackPressed()
        LoggedIn.settle(1500)
        assertTrue(tabs.supportFragmentManager.fragments.last() is HomeFragment)
        assertTrue(Drawn.shows(tabs, "Late checkout for room 204"))
    }

    @Test
    fun backOnTheTabThatLeftTheDetailsReturnsToThem() {
        momentsList()
        Screens.tap("Description: Cake at three", 3000)
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.home
        LoggedIn.settle(2000)
        tabs.onBackPressed()
        LoggedIn.settle(1500)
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
    fun employeeFilterKeepsThatEmployeesMoments() {
        momentsList()
        Screens.revealAcross("Department", "Employee")
        Screens.tap("Employee", 2000)
        Screens.tap("Tom reyes", 3000)
        assertTrue(tabs.supportFragmentManager.fragments.last() is MomentsListFragment)
        assertTrue(Drawn.shows(tabs, "Description: Cake at three"))
        assertFalse("Description: Room 1" in Windows.texts())
    }

    @Test
    fun listHoldsTheMomentsOfItsDates() {
        // stored after the seeded ones (this week): ten days ago, in the list's dates (a year ago to six days on), and two
        // years ago and a month on, outside them; sent as the seeds' dates, which the stand-in moves to this week
        val today = LocalDate.now()
        val stored = listOf("Welcome lunch" to today.minusDays(10), "Old party" to today.minusYears(2), "Spring fair" to today.plusMonths(1))
            .mapIndexed { i, (notes, day) -> """{"id": "mo-4$i", "momentHappening": "${day.minusWeeks(BackendStandIn.weeks)}T00:00:00Z",
                "momentType": "work", "title": "$notes", "notes": "$notes", "color": "#64B5F6", "timesShared": 0, "user": {"id": "7"}}""" }
        BackendStandIn.seed("""{"Query": {"lorsavex": {"team": {"moments": [${stored.joinToString()}]}}}}""")
        momentsList()
        assertTrue(Drawn.shows(tabs, "Description: Welcome lunch"))
        val texts = Windows.texts()
        assertTrue(texts.toString(), texts.indexOf("Description: Welcome lunch") < texts.indexOf("Description: Cake at three") && "Description: Old party" !in texts)
        // the list's end: the seeded Canteen of this Sunday
        Screens.reveal("Description: Canteen", by = 10000f)
        assertFalse(Windows.texts().toString(), "Description: Spring fair" in Windows.texts())
    }

    @Test
    fun dateFilterKeepsTheMomentsOfThePickedDays() {
        // the 2nd to the 6th of this month, or the 22nd to the 26th: days away from this week's seeded moments; a moment
        // stored between them, sent as the seeds' dates, which the stand-in moves to this week
        val today = LocalDate.now()
        val first = today.withDayOfMonth(if (today.dayOfMonth > 15) 2 else 22)
        // then a second range: a day of this month and the next, in a week row with no day of the first range
        // nor of this week; a moment stored on it
        val weeks = listOf(today, first, first.plusDays(4)).map { it.with(DayOfWeek.MONDAY) }
        val second = (1 until today.lengthOfMonth()).map { today.withDayOfMonth(it) }
            .first { it.dayOfWeek != DayOfWeek.SUNDAY && it.with(DayOfWeek.MONDAY) !in weeks }
        BackendStandIn.seed("""{"Query": {"lorsavex": {"team": {"moments": [{"id": "mo-50", "momentHappening": "${first.plusDays(2).minusWeeks(BackendStandIn.weeks)}T12:00:00Z",
            "momentType": "work", "title": "Quiz night", "notes": "Quiz night", "color": "#64B5F6", "timesShared": 0, "user": {"id": "7"}},
            {"id": "mo-51", "momentHappening": "${second.minusWeeks(BackendStandIn.weeks)}T12:00:00Z",
            "momentType": "work", "title": "Book club", "notes": "Book club", "color": "#64B5F6", "timesShared": 0, "user": {"id": "7"}}]}}}}""")
        momentsList()
        val day = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")
        Screens.tap("${today.minusYears(1).format(day)} To ${today.plusDays(6).format(day)}")
        Screens.tap("${first.dayOfMonth}", 500)
        Screens.tap("${first.plusDays(4).dayOfMonth}", 500)
        Screens.tap("Apply filters", 3000)
        assertTrue(Windows.texts().toString(), Drawn.shows(tabs, "Description: Quiz night"))
        assertTrue(Windows.texts().toString(), listOf("Cake at three", "Room 1", "Canteen", "Book club").none { "Description: $it" in Windows.texts() })
        // the date text again, two taps: Apply filters is enabled (a finger's touch applies it) and keeps only the second range's moment
        Screens.tap("${first.format(day)} To ${first.plusDays(4).format(day)}")
        Screens.tap("${second.dayOfMonth}", 500)
        Screens.tap("${second.plusDays(1).dayOfMonth}", 500)
        Screens.touch("Apply filters")
        assertTrue(Windows.texts().toString(), V3Screen.waitFor("Description: Book club") && Drawn.shows(tabs, "Description: Book club"))
        assertTrue(Windows.texts().toString(), listOf("Quiz night", "Cake at three", "Room 1", "Canteen").none { "Description: $it" in Windows.texts() })
    }

    @Test
    fun editedMomentStoresItsNewTitle() {
        momentsList()
        Screens.reveal(BackendStandIn.seedDate("2026-12-16", "dd/MM/yy"))
        Screens.tapAbove("more", BackendStandIn.seedDate("2026-12-16", "dd/MM/yy"))
        Screens.tap("Edit moment", 3000)
        Screens.type("title", "Tom's 40th birthday")
        Screens.tap("Save", 3000)
        assertTrue(stored, "Tom's 40th birthday" in stored)
    }

    @Test
    fun deletedMomentLeavesTheServer() {
        momentsList()
        Screens.reveal(BackendStandIn.seedDate("2026-12-20", "dd/MM/yy"))
        Screens.tapAbove("more", BackendStandIn.seedDate("2026-12-20", "dd/MM/yy"))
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
        val menu = BackendStandIn.query("{ myalkimii { menuPreferences { menu { tabs { tabId enabled } } } } }")
        assertTrue(menu, "{\"tabId\":\"shiftNotes\",\"enabled\":false}" in menu)
    }

    @Test
    fun moreSearchKeepsTheMatchingRows() {
        more()
        Screens.type("Search", "mom", 2000)
        assertTrue(Drawn.shows(tabs, "Moments"))
        assertFalse("Clock in" in Windows.texts())
    }
}
