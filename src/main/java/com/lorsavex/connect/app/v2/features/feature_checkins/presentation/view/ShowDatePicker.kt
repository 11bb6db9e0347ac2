/*
 * Opens the fragment's date dialog preset to the selected check-in's appointment start, and routes
 * the chosen value to OnDatePicked.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import java.util.Calendar
import java.util.Date

internal class ShowDatePicker(
    private val fragment: CheckinsCreateFragment,
    private val checkinsStates: State<CheckinsState>,
) : Function0<Unit>
{
    override fun invoke() {
        val calendar = Calendar.getInstance()
        // The state is read when the click runs, so the preset follows the latest selection.
        val state by checkinsStates
        // When there is no selected check-in or appointment start, the dialog opens at the current
        // date and time.
        calendar.time = state.checkinsSelected?.appointment?.start ?: Date()

        fragment.showDatePicker(
            fragment.requireActivity() as AppCompatActivity,
            calendar,
            selectedDate = OnDatePicked(fragment),
        )
    }
}
