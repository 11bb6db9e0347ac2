package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import java.util.Calendar
import java.util.Date

/**
 * Shows a time picker when triggered.
 * Initializes the time picker with the selected check-in's appointment start, or the current date.
 * Invokes the showTimePicker method to display the picker to the user.
 */
internal class ShowTimePickerAction(
    private val fragment: CheckinsEditFragment,
    private val checkinsStates: State<CheckinsState>
) : Function0<Unit> {
    override fun invoke() {
        val calendar = Calendar.getInstance()
        // The state is read on each click, so the picker starts at the current appointment start,
        // or at now when none is selected.
        calendar.time = checkinsStates.value.checkinsSelected?.appointment?.start ?: Date()
        // The cast throws if the host activity is not an AppCompatActivity.
        fragment.showTimePicker(
            fragment.requireActivity() as AppCompatActivity,
            calendar,
            TimePickedHandler(fragment)
        )
    }
}
