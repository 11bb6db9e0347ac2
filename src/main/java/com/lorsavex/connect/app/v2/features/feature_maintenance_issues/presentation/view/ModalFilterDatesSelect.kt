/*
 * Handles a tap on a day in the due date picker: tapping the date that is already selected clears
 * it, and any other date becomes the selection.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

import java.util.Calendar

internal class ModalFilterDatesSelect(
    private val state: MaintenanceIssuesState,
    private val fragment: MaintenanceIssueDetailV2Fragment
) : (Calendar) -> Unit {

    override fun invoke(calendar: Calendar) {
        // Date equality compares exact milliseconds, so the same day with a different time of day
        // counts as a different date and is selected rather than cleared.
        if(calendar.time == state.selectedDueDateDetailsCompare){
            // Same date picked again: clear the selection
            fragment.viewModel.setDueDateDetailsSelected(null)
        } else {
            // Select the picked date
            fragment.viewModel.setDueDateDetailsSelected(
                calendar.time
            )
        }
    }
}
