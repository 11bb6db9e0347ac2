/*
 * Date-picker callback that forwards the picked Calendar, or null, to the view model's start-date
 * filter.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import java.util.Calendar

class StartDateSelected(val fragment: CheckinsFilterFragment) : (Calendar?) -> Unit {
    override fun invoke(calendar: Calendar?) {
        fragment.viewModel.updateStartDateFilter(calendar)
    }
}
