/*
 * Deletes the issue that the view model holds as selected, after hiding the dialog.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue

internal class DeleteSelectedIssue(private val fragment: MaintenanceIssueListV2Fragment) : () -> Unit {
    override fun invoke() {
        // The dialog flag is cleared first, whatever deleteIssue then does.
        this.fragment.viewModel.showDialog.value = false
        val viewModel = this.fragment.viewModel
        val selectedIssue: RoomIssue? = this.fragment.viewModel.selectedIssue
        val id = selectedIssue?.id ?: ""
        viewModel.deleteIssue(id)
    }
}
