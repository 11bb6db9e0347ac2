package com.lorsavex.connect.app.v2.home

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalDetailsFragment
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalHolidaysFragment
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Leave approvals (manager): the list from the More menu, a request's details, approving all its dates. */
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
    }

    @Test
    fun approvingAllMarksEveryPendingDate() {
        openDetails()
        Screens.tap("Approve 2 pending requests", 2000)
        // the stand-in answered the evaluation; the screen then reloads the request from it
        assertTrue(model.approvalHolidays.value.isApprove)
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
    }
}
