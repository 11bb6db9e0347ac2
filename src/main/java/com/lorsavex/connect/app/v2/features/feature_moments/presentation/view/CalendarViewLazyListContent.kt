/*
 * Builds the calendar's lazy list. It adds an approval-request item, the month header and the
 * weekday labels, then one row per calendar week. The list takes this object as its content
 * lambda. The header and the week rows get the same month and year MutableState objects, and the
 * rows also share the fragment, moment state and view model.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel

class CalendarViewLazyListContent(
    private val daysInMonth: List<MomentsListFragment.CalendarDay>,
    private val fragment: MomentsListFragment,
    private val momentState: MomentsState,
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>,
    private val daysOfWeek: List<String>,
    private val viewModel: MomentsViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            with(ApprovalRequestItem(fragment, momentState)) { Content() }
        }
        lazyListScope.item {
            CalendarHeaderItem(currentMonth, currentYear, fragment)(this)
        }
        lazyListScope.item {
            DaysOfWeekItem(daysOfWeek)(this)
        }
        // One row per week
        val calendarWeeks = daysInMonth.chunked(7)
        // Each row's index starts at 0 within calendarWeeks, not within the whole list. For
        // example, 35 days chunk into 5 full weeks, while 30 days give 5 rows with only 2 days in
        // the last one.
        lazyListScope.items(
            count = calendarWeeks.size,
            contentType = ItemsIndexedContentType(calendarWeeks)
        ) { index ->
            ItemsIndexedItem(
                calendarWeeks,
                fragment,
                momentState,
                viewModel,
                currentMonth = currentMonth,
                currentYear = currentYear
            )(this, index)
        }
    }
}
