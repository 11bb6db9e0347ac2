/*
 * Wraps delete confirmation as a callback that hides the dialog, asks the view model to delete the
 * current issue, and then leaves the screen.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

/**
 * Deletes the current issue and pops the back stack if still valid.
 */
internal class DeleteIssueAction(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val composeView: ComposeView,
    private val issuesState: State<MaintenanceIssuesState>
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.showDialog.value = false
        fragment.viewModel.deleteIssue(issuesState.value.currentIssue?.id.orEmpty())
        // Popping is skipped when the compose view is disabled or the fragment is detached,
        // because parentFragmentManager is only available while the fragment is added.
        if (composeView.isEnabled && fragment.isAdded) {
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
