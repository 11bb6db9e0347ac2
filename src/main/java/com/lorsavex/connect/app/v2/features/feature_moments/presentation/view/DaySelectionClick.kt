/*
 * Captures one calendar day so that a no-argument click handler can pass that day to the selection
 * callback.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

class DaySelectionClick(
    private val daySelected: (MomentsListFragment.CalendarDay) -> Unit,
    private val day: MomentsListFragment.CalendarDay
) : Function0<Unit> {
    override fun invoke() {
        daySelected(day)
    }
}
