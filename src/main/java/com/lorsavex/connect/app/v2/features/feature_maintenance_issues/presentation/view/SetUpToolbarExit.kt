/*
 * Back handler that asks the view model to show the exit dialog instead of navigating.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

internal class SetUpToolbarExit(
    private val fragment: MaintenanceIssueDetailV2Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateShowExitDialog(true)
    }
}
