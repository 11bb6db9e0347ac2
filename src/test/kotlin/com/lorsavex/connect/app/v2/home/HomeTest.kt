/*
 * Robolectric tests that run the logged-in main tabs against data held by BackendStandIn and check
 * what the home, the bottom navigation and the More tab show. Most tests start the tabs with
 * LoggedIn.mainTabs, wait with LoggedIn.settle, and then read the screen through Screens, Windows
 * or Drawn, or check which fragment is on top of the tabs' fragment manager. Seeds and shared
 * values have to be set before the tabs start. Tests that change data tap the screen and then
 * query BackendStandIn to see what the app stored.
 */
package com.lorsavex.connect.app.v2.home

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.GetNewsCount
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view.ProfileV2Activity
import com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.TutorialActivity
import com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view.AnnouncementsFragment
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalDetailsFragment
import com.lorsavex.connect.app.v2.features.feature_home.presentation.view.HomeFragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsListFragment
import com.lorsavex.connect.app.v2.features.feature_more.presentation.view.MoreFragment
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Splash routes (logged in), the home dashboard, the tabs' badges and deep links, and the More menu, against the stand-in's seeded user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeTest {
    /**
     * A getter, so the app's SETTINGS_PREFERENCE file is read again on each use; the tutorial test
     * checks its flag here.
     */
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)


    @Test
    fun loggedInStartShowsTheHomeDashboardFromTheStandIn() {
        // the user's own leaves beside the seeded one (10/01): one that ended last week and one next week, the next leave
        BackendStandIn.seed("""{"Query": {"lorsavex": {"team": {"leaves": [{"start": "2026-12-10T00:00:00Z", "shiftType": "holiday"},
            {"start": "2026-12-24T00:00:00Z", "shiftType": "holiday"}]}}}}""")
        // The leaves are seeded before the tabs start, so the home's first screen can show them.
        val tabs = LoggedIn.mainTabs()
        LoggedIn.settle(2000)
        // single() fails if any other fragment sits beside the home, so this also checks that
        // nothing else was added at start.
        assertTrue(tabs.supportFragmentManager.fragments.single() is HomeFragment)
        val shown = Screens.texts(tabs)
        // notifications, the holiday-balance widget (days), the next leave and the hotel in the organisations sheet
        for (text in listOf("Late checkout for room 204", "Next week's rota is out", "15.0 days", BackendStandIn.seedDate("2026-12-24", "dd/MM/yyyy"), "Harbour View Hotel"))
            assertTrue("$text in $shown", text in shown)
        // Finding the text in the view tree is not enough, since a sheet on top would still leave
        // it there; Drawn.shows checks the drawn window.
        assertTrue("the home is drawn, not covered", Drawn.shows(tabs, "Late checkout for room 204"))
    }

    @Test
    fun favouriteToolsRowsAreDrawnAndASecondRowIsTapped() {
        val tabs = LoggedIn.mainTabs()
        LoggedIn.settle(2000)
        Screens.tap("Favourite tools")
        // The sheet is taken as the first root that Windows.roots returns after the tap.
        val sheet = Windows.roots().first()
        val rows = sheet.findViewById<ViewGroup>(R.id.buttons_container)
        assertTrue("${rows.childCount} rows", rows.childCount > 1)
        // Every row must be laid out; a row of width 0 fails with its index in the message.
        for (i in 0 until rows.childCount) assertTrue("row $i is ${rows.getChildAt(i).width} px wide", rows.getChildAt(i).width > 0)
        // A finger on the second row's switch
        val switch = rows.getChildAt(1).findViewById<SwitchCompat>(R.id.switch_clock_in)
        // The switch's top-left corner in its window plus half its size gives its centre: a 120×60
        // px switch at (900, 600) is touched at (960, 630).
        val at = IntArray(2).also { switch.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 50, action, at[0] + switch.width / 2f, at[1] + switch.height / 2f, 0)
            // The events go to the sheet's root, so the touch passes through the sheet's own
            // handling, as a finger's would.
            sheet.dispatchTouchEvent(event)
            event.recycle()
            LoggedIn.settle(100)
        }
        LoggedIn.settle(2000)
        // The reply is lowercased so the match does not depend on the case of keys or tab ids; the
        // switch's contentDescription has to equal the stored tabId.
        val menu = BackendStandIn.query("{ myalkimii { menuPreferences { menu { tabs { tabId enabled } } } } }").lowercase()
        assertTrue(menu, "{\"tabid\":\"${switch.contentDescription}\",\"enabled\":false}" in menu)
        Drawn.window(tabs)
        // The text of the row turned off must be gone from the home.
        assertFalse("the home's grid lost the tool", rows.getChildAt(1).findViewById<TextView>(R.id.text_clock_in).text.toString() in Screens.texts(tabs))
    }

    @Test
    fun firstLoggedInStartShowsTheTutorialOnce() {
        LoggedIn.prefs()
        // commit writes the flag at once, before the splash reads it.
        prefs.edit().putBoolean("tutorial", false).commit()
        assertEquals(TutorialActivity::class.java, AppStart.launch(SplashActivity::class.java).javaClass)
        // The flag is true after the launch, which is what keeps a later start away from the
        // tutorial.
        assertTrue(prefs.getBoolean("tutorial", false))
    }

    @Test
    fun announcementCardShowsUntilItsAnnouncementIsShown() {
        val tabs = LoggedIn.mainTabs()
        LoggedIn.settle(2000)
        assertTrue("the card is drawn for a user who saw no announcement", Drawn.shows(tabs, "Meet at the car park at 10:00."))
        Windows.click("Learn more")
        assertTrue(tabs.supportFragmentManager.fragments.last() is AnnouncementsFragment)
        // A Back through the dispatcher runs the registered callbacks, as a system Back does.
        tabs.onBackPressedDispatcher.onBackPressed()
        LoggedIn.settle(1500)
        assertTrue(tabs.supportFragmentManager.fragments.last() is HomeFragment)
        // Windows.texts covers every window, so the card may not be left in any of them.
        assertFalse("Meet at the car park at 10:00." in Windows.texts())
    }

    @Test
    fun newsTabShowsTheNewsCount() {
        // This is set before mainTabs so that the start reads 3.
        GetNewsCount().count = 3  // the app's shared news count, which the main tabs read when they start
        val tabs = LoggedIn.mainTabs()
        LoggedIn.settle(1000)
        val badge = tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).getBadge(R.id.newsfeed)
        // getBadge returns null when there is no badge, so the null check comes first.
        assertTrue(badge != null && badge.isVisible && badge.number == 3)
    }

    @Test
    fun approvalDeepLinkShowsTheApproval() {
        val tabs = LoggedIn.mainTabs()
        LoggedIn.settle(1000)
        // The intent is delivered to the running activity, as a link opened while the app is in
        // front, without starting a new one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(tabs,
            Intent(tabs, MainTabActivity::class.java).putExtra(MainTabActivity.DEEPLINK_ARG, "https://app.test/#/approvals?id=ap-1"))
        LoggedIn.settle(3000)
        assertTrue(tabs.supportFragmentManager.fragments.last() is ApprovalDetailsFragment)
        assertTrue(Drawn.shows(tabs, "Tom Reyes"))
    }

    @Test
    fun moreMenuListsTheServerMenuAndOpensAFeature() {
        val tabs = LoggedIn.mainTabs()
        // Setting the selected item works like tapping More.
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.more
        LoggedIn.settle(2000)
        assertTrue(tabs.supportFragmentManager.fragments.single() is MoreFragment)
        // containsAll checks only that the rows are there, not their order.
        assertTrue(Screens.texts(tabs).containsAll(listOf("Clock in", "Shift notes", "Moments")))
        Screens.click(tabs, "Moments")
        assertTrue(tabs.supportFragmentManager.fragments.last() is MomentsListFragment)
    }

    @Test
    fun toolbarAvatarOpensTheProfile() {
        val tabs = LoggedIn.mainTabs()
        LoggedIn.settle(2000)
        Windows.click("Profile Image")
        // AppStart.follow waits up to 5 seconds for the activity that the avatar starts from the
        // tabs.
        assertEquals(ProfileV2Activity::class.java, AppStart.follow(tabs, seconds = 5).javaClass)
    }
}
