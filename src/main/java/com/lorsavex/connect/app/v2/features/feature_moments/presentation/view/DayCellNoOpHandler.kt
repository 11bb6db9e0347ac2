/*
 * Day-cell callback that takes a calendar day and does nothing with it.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

class DayCellNoOpHandler : Function1<MomentsListFragment.CalendarDay, Unit> {
    override fun invoke(it: MomentsListFragment.CalendarDay) {
        // No action
    }
}
