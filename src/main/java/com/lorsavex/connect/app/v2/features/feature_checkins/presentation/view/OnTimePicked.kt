/*
 * Sends the time chosen in the time dialog through setAppointmentDate, using the current moment
 * when the calendar is null.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import java.util.Calendar
import java.util.Date

internal class OnTimePicked(
    private val fragment: CheckinsCreateFragment,
) : Function1<Calendar?, Unit>
{
    override fun invoke(it: Calendar?) {
        fragment.viewModel.setAppointmentDate(
            it?.time ?: Date()
        )
    }
}
