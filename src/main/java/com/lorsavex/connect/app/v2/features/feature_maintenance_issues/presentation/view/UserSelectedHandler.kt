package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.core.session.app.domain.model.User

/**
 * Updates editing state and assigned user when a user is selected from the picker.
 */
internal class UserSelectedHandler(
    private val fragment: MaintenanceIssueDetailV2Fragment
) : (User) -> Unit {

    override fun invoke(user: User) {
        // Editing is flagged before the assignee changes, so every selection counts as an edit.
        fragment.viewModel.updateIsEditing(true)
        fragment.viewModel.updateIssueAssignees(user)
    }
}
