package com.lorsavex.connect.app.v2.home

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave.AddRequestFragment
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave.LeaveOpenAddRequestAction
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.legacy.MyScheduleLegacyFragment
import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.LeaveStatus
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The schedule tab and leave requests: request leave from the add-request screen, then withdraw it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ScheduleTest {
    private lateinit var tabs: MainTabActivity
    private val model get() = ViewModelProvider(tabs)[ScheduleViewModel::class.java]

    private fun scheduleTab() {
        tabs = LoggedIn.mainTabs()
        tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).selectedItemId = R.id.schedule
        LoggedIn.settle(3000)
    }

    /** Requests a day of holiday through the add-request screen's view model, as its form does. */
    private fun requestLeave(comment: String): String {
        LeaveOpenAddRequestAction(tabs)()
        LoggedIn.settle(1500)
        assertTrue(tabs.supportFragmentManager.fragments.last() is AddRequestFragment)
        model.addDayToSelectedDay(Calendar.getInstance().apply { set(2027, Calendar.FEBRUARY, 3) })
        model.updateLeaveRequestTypeSelected(LeaveRequestType.VACATION)
        model.updateLeaveRequestComment(comment)
        model.createLeaveRequest()
        LoggedIn.settle(2000)
        assertEquals(LeaveStatus.SUCCESSCREATE, model.scheduleState.value.leaveStatus)
        return model.scheduleState.value.leaves.last().id
    }


    @Test
    fun scheduleTabGreetsTheUser() {
        scheduleTab()
        assertTrue(tabs.supportFragmentManager.fragments.single() is MyScheduleLegacyFragment)
        assertTrue(Screens.texts(tabs).containsAll(listOf("Hi Anna,", "My schedule")))
    }

    @Test
    fun requestedLeaveIsCreated() {
        scheduleTab()
        assertTrue(requestLeave("Family visit").isNotEmpty())
    }

    @Test
    fun withdrawnLeaveIsDeleted() {
        scheduleTab()
        model.setDeletionId(requestLeave("Dentist"))
        model.deleteLeaveRequests()
        LoggedIn.settle(2000)
        assertEquals(LeaveStatus.SUCCESSDELETE, model.scheduleState.value.leaveStatus)
    }
}
