package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

/**
 * Syncs dialog visibility with the view model.
 */
internal class DialogVisibilityHandler(
    private val fragment: MaintenanceIssueDetailV2Fragment
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        // Passes the dialog's own visibility changes straight to showDialog.
        fragment.viewModel.showDialog.value = isVisible
    }
}
