/*
 * Saves the issue through the fragment's view model. On the CREATE screen it creates a new issue,
 * linked to the fragment's taskId when one is set. On any other screen it updates the existing
 * issue.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssueScreenType
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

/**
 * Creates or updates the issue
 */
internal class CreateOrEditIssueAction(
    private val state: MaintenanceIssuesState,
    private val fragment: MaintenanceIssueDetailV2Fragment
) : () -> Unit {
    override fun invoke() {
        if (state.screenType == IssueScreenType.CREATE) {
            if (fragment.taskId != null) fragment.viewModel.createIssue(fragment.taskId)
            else fragment.viewModel.createIssue()
        } else {
            // Any screen type other than CREATE is treated as editing an existing issue.
            fragment.viewModel.updateIssue()
        }
    }
}
