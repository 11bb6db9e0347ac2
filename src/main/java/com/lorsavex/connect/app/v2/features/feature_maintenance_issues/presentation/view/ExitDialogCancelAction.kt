package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

/**
 * Closes the exit dialog without leaving the screen.
 */
internal class ExitDialogCancelAction(
    private val fragment: MaintenanceIssueDetailV2Fragment
) : () -> Unit {

    override fun invoke() {
        // Unlike dismiss, nothing is popped, so the user stays on the screen.
        fragment.viewModel.updateShowExitDialog(false)
    }
}
