/*
 * When invoked, sends a check-in either to a separate schedule screen or straight to the view
 * model's edit. It reads the selected check-in from the shared state and pushes the schedule
 * fragment only when that check-in has more than one employee.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentTransaction
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

class OpenScheduleOrEditAction(
    private val fragment: CheckinsEditFragment,
    private val checkinsStates: State<CheckinsState>
) : () -> Unit {
    override fun invoke() {
        checkinsStates.value.checkinsSelected?.let {
            it.employeesArray?.let {array: List<User> ->
                // With more than one employee, scheduling goes through its own screen
                if (array.size>1){
                    val scheduleFragment = CheckinsScheduleFragment()
                    // The !! throws a NullPointerException if the fragment's fragmentManager is
                    // null.
                    val transaction: FragmentTransaction =
                        fragment.fragmentManager?.beginTransaction()!!
                    transaction.replace(
                        R.id.main_content,
                        scheduleFragment, null
                    )
                    // The back stack entry lets Back return to the edit screen.
                    transaction.addToBackStack(null)
                    transaction.commit()
                    // Returning here skips editCheckin, so only one of the two paths runs.
                    return
                }
            }
        }
        // Reached with no selection, a null employee list, or a list of zero or one employee; for
        // example, a list of 1 edits directly.
        fragment.viewModel.editCheckin()

    }
}
