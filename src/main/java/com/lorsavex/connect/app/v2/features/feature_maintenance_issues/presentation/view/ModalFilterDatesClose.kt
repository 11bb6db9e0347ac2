/*
 * Closes the due date sheet. It first sends the view model the picked date, or null when that
 * equals the issue's current due date, then sets the editing flag and closes the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

import kotlinx.coroutines.Job

internal class ModalFilterDatesClose(
    private val state: MaintenanceIssuesState,
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val closeSheet: () -> Job
) : () -> Unit {

    override fun invoke() {
        // For example, picking the date the issue is already due on sends null, so no change is
        // recorded.
        fragment.viewModel.updateDueDate(
            if(state.selectedDueDateDetailsCompare != state.currentIssue?.dueDate) {
                state.selectedDueDateDetailsCompare
            } else {
                null
            }
        )
        fragment.viewModel.updateIsEditing(true)
        closeSheet()
    }
}
