/*
 * Click handler for the toolbar's complete action. It updates completion in the view model, then
 * passes the current issue's id to changeCompletionState, or null when no issue is set.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

internal class SetUpToolbarComplete(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val state: MaintenanceIssuesState
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateCompletion()
        fragment.viewModel.changeCompletionState(state.currentIssue?.id)
    }
}
