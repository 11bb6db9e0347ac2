package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import java.util.Calendar
import java.util.Date

/**
 * Handles the selected date from the date picker.
 * Converts the selected calendar into a Date object and updates the view model's appointment date.
 * Uses the current date if no date from the calendar is selected.
 */
internal class DatePickedHandler(
    private val fragment: CheckinsEditFragment
) : Function1<Calendar?, Unit> {
    override fun invoke(calendar: Calendar?) {
        // This handler never stores null: a null calendar sets the appointment to the current
        // moment instead.
        fragment.viewModel.setAppointmentDate(calendar?.time ?: Date())
    }
}
