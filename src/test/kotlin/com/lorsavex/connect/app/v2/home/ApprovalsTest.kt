package com.lorsavex.connect.app.v2.home

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalDetailsFragment
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalHolidaysFragment
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApproveAllPending
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Leave approvals (manager): the list from the More menu, a request's details, approving all its dates. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ApprovalsTest {
    private lateinit var tabs: MainTabActivity
    private val model get() = ViewModelProvider(tabs)[ApprovalHolidaysViewModel::class.java]

    private fun openDetails(): ApprovalDetailsFragment {
        tabs = LoggedIn.mainTabs()
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.more
        LoggedIn.settle(2000)
        Screens.click(tabs, "Request approval", 3000)
        assertTrue(tabs.supportFragmentManager.fragments.last() is ApprovalHolidaysFragment)
        val request = model.approvalHolidays.value.holidayApprovals.approvals!!.first { it.id == "ap-1" }
        // What a row's tap does (ApprovalItem); the list rows are not laid out under Robolectric here.
        model.setSelectedApproval(request)
        tabs.supportFragmentManager.beginTransaction().addToBackStack(ApprovalDetailsFragment.TAG)
            .replace(R.id.main_content, ApprovalDetailsFragment.newInstance(), ApprovalDetailsFragment.TAG).commit()
        LoggedIn.settle(3000)
        return tabs.supportFragmentManager.fragments.last() as ApprovalDetailsFragment
    }


    @Test
    fun requestFromTheListOpensItsDetails() {
        openDetails()
        val shown = Screens.texts(tabs)
        assertTrue("$shown", "Tom Reyes" in shown)
    }

    @Test
    fun approvingAllMarksEveryPendingDate() {
        val details = openDetails()
        ApproveAllPending(details, mutableStateOf(model.approvalHolidays.value))()
        LoggedIn.settle(2000)
        // the stand-in answered the evaluation; the screen then reloads the request from it
        assertTrue(model.approvalHolidays.value.isApprove)
    }
}
