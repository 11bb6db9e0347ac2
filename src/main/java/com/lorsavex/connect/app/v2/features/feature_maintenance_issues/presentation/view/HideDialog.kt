/*
 * Hides the dialog by clearing the view model's showDialog flag and nothing else.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

internal class HideDialog(private val fragment: MaintenanceIssueListV2Fragment) : () -> Unit {
    override fun invoke() {
        this.fragment.viewModel.showDialog.value = false
    }
}
