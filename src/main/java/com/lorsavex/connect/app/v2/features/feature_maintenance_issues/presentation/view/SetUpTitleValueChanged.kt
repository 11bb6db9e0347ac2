/*
 * Title change handler that stores each new text in the view model and marks the issue as being
 * edited.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

internal class SetUpTitleValueChanged(
    private val fragment: MaintenanceIssueDetailV2Fragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.viewModel.updateIssueTitle(it)
        fragment.viewModel.updateIsEditing(true)
    }
}
