package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

/**
 * Syncs exit dialog visibility with the view model.
 */
internal class ExitDialogVisibilityHandler(
    private val fragment: MaintenanceIssueDetailV2Fragment
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        // Goes through updateShowExitDialog, unlike DialogVisibilityHandler, which writes
        // showDialog directly.
        fragment.viewModel.updateShowExitDialog(isVisible)
    }
}
