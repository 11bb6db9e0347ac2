/*
 * Callable as a plain () -> Unit; it asks the fragment's view model to change the issue's
 * completion state, then runs the child callback.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue

internal class MarkCompletedClick(
    private val fragment: MaintenanceIssueListV2Fragment,
    private val issue: RoomIssue,
    private val onChildClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.changeCompletionState(issue.id)
        onChildClick()
    }
}
