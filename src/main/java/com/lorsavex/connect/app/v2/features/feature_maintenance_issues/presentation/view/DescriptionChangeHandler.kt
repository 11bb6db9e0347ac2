/*
 * Text-change callback that stores each new description in the view model and marks the issue as
 * being edited.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

/**
 * Handles description change
 */
internal class DescriptionChangeHandler(
    private val fragment: MaintenanceIssueDetailV2Fragment
) : (String) -> Unit {
    override fun invoke(description: String) {
        fragment.viewModel.updateIssueDescription(description)
        fragment.viewModel.updateIsEditing(true)
    }
}
