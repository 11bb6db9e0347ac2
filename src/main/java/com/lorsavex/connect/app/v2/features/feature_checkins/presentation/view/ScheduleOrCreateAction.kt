/*
 * Routes the create button. With more than one selected employee it opens the schedule screen;
 * otherwise it creates the checkin at once.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class ScheduleOrCreateAction(
    private val fragment: CheckinsCreateFragment,
    private val checkinsStates: State<CheckinsState>
) : () -> Unit {
    override fun invoke() {
        // The elvis binds tighter than the comparison, so this is (size ?: 0) > 1. No selection
        // gives 0 and false; two employees give true.
        val multipleUsers =
            checkinsStates.value.checkinsSelected?.employeesArray?.size ?: 0 > 1
        if (multipleUsers){
            val scheduleFragment = CheckinsScheduleFragment()
            // The fragment must be attached here, or the null manager makes !! throw.
            fragment.fragmentManager?.beginTransaction()!!.apply {
                replace(
                    /* containerViewId = */ R.id.main_content,
                    /* fragment = */ scheduleFragment,
                    /* tag = */ null
                )
                // Kept on the back stack, so going back returns to the create screen.
                addToBackStack(null)
                commit()
            }
        } else fragment.viewModel.createCheckin()
    }
}
