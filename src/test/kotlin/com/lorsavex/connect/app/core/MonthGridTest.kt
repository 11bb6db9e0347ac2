package com.lorsavex.connect.app.core

import com.lorsavex.connect.app.ui.compose.inputs.getDaysInMonth
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalHolidaysFragment
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsListFragment
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The date calendars' month grids (AlkCalendar's, the Moments and the leave approvals' date sheets), Monday first. */
@RunWith(RobolectricTestRunner::class)
class MonthGridTest {
    @Test
    fun monthBeginsWithThePreviousMonthsDaysInOrder() {
        // January 2027 begins on a Friday: its first week is 28 to 31 December, then 1 to 3 January
        val approvals = ApprovalHolidaysFragment::class.java.getDeclaredMethod("getDaysInMonth", Int::class.java, Int::class.java, List::class.java)
            .apply { isAccessible = true }.invoke(ApprovalHolidaysFragment(), Calendar.JANUARY, 2027, emptyList<Calendar>()) as List<*>
        val grids = listOf(getDaysInMonth(Calendar.JANUARY, 2027, null).map { it.day },
            MomentsListFragment().getDaysInMonth(Calendar.JANUARY, 2027, emptyList()).map { it.day },
            approvals.map { (it as ApprovalHolidaysFragment.CalendarDay).day })
        assertEquals(List(3) { listOf(28, 29, 30, 31, 1, 2, 3) }, grids.map { it.take(7) })
    }
}
