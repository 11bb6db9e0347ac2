/*
 * Passes null to each of the six filter update methods on the fragment's view model, so a single
 * call clears the feedback, appraiser, department, employee, start-date and end-date filters
 * together.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

class ClearAllFilters(val fragment: CheckinsFilterFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateFeedbackSubmittedFilter(null)
        fragment.viewModel.updateAppraiserFilter(null)
        fragment.viewModel.updateDepartmentFilter(null)
        fragment.viewModel.updateEmployeeFilter(null)
        fragment.viewModel.updateStartDateFilter(null)
        fragment.viewModel.updateEndDateFilter(null)
    }
}
