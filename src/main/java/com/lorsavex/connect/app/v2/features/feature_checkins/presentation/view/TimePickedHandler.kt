package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import java.util.Calendar
import java.util.Date

/**
 * Handles the selected time from the time picker.
 * Converts the selected calendar into a Date object and updates the view model's appointment date.
 * Uses the current date if no date from the calendar is selected.
 */
internal class TimePickedHandler(
    private val fragment: CheckinsEditFragment
) : Function1<Calendar?, Unit> {
    override fun invoke(calendar: Calendar?) {
        // Stores the whole picked moment, date part included, in the same appointment date the
        // date picker sets.
        fragment.viewModel.setAppointmentDate(calendar?.time ?: Date())
    }
}
