package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import java.util.Calendar
import java.util.Date

/**
 * Shows a date picker when triggered.
 * Initializes the date picker with the selected check-in's appointment start, or the current date.
 * Invokes the showDatePicker method to display the picker to the user.
 */
internal class ShowDatePickerAction(
    private val fragment: CheckinsEditFragment,
    private val checkinsStates: State<CheckinsState>
) : Function0<Unit> {
    override fun invoke() {
        val calendar = Calendar.getInstance()
        // The state is read when the action runs, not when it is built, so the picker opens on the
        // latest appointment start, or on now when there is none.
        calendar.time = checkinsStates.value.checkinsSelected?.appointment?.start ?: Date()
        // The cast throws if the host activity is not an AppCompatActivity.
        fragment.showDatePicker(
            fragment.requireActivity() as AppCompatActivity,
            calendar,
            DatePickedHandler(fragment)
        )
    }
}
