/*
 * Date-picker callback that forwards the picked Calendar, or null, to the view model's end-date
 * filter.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import java.util.Calendar

class EndDateSelected(val fragment: CheckinsFilterFragment) : (Calendar?) -> Unit {
    override fun invoke(calendar: Calendar?) {
        fragment.viewModel.updateEndDateFilter(calendar)
    }
}
