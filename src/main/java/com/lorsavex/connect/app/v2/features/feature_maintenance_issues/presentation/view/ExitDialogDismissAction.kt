package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.ui.platform.ComposeView

/**
 * Hides the exit dialog and pops the back stack if still valid.
 */
internal class ExitDialogDismissAction(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val composeView: ComposeView
) : () -> Unit {

    override fun invoke() {
        // Dismiss means leaving: the dialog is hidden, then the screen pops if the fragment is
        // still added.
        fragment.viewModel.updateShowExitDialog(false)
        if (composeView.isEnabled && fragment.isAdded) {
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
