/*
 * Exposes a no-argument callback that hides the dialog by writing false into the view model's
 * showDialog state.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

/**
 * Closes the delete-issue dialog.
 */
internal class CloseDialogAction(
    private val fragment: MaintenanceIssueDetailV2Fragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.showDialog.value = false
    }
}
