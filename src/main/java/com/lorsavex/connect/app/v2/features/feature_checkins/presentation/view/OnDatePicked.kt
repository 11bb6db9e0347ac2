/*
 * Stores the date chosen in the date dialog as the appointment date, using the current moment when
 * the calendar is null.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import java.util.Calendar
import java.util.Date

internal class OnDatePicked(
    private val fragment: CheckinsCreateFragment,
) : Function1<Calendar?, Unit>
{
    override fun invoke(it: Calendar?) {
        fragment.viewModel.setAppointmentDate(
            it?.time ?: Date()
        )
    }
}
