/*
 * Writes the requested visibility into showDialog, so true shows the dialog and false hides it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

internal class ShowDialogChanged(private val fragment: MaintenanceIssueListV2Fragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        this.fragment.viewModel.showDialog.value = show
    }
}
