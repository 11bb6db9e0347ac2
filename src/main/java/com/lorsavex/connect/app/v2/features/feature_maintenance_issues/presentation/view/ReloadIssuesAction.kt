/*
 * When the list's reload is triggered, asks the view model to load issues again, passing true.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

/**
 * Lambda class for reloading issues
 */
internal class ReloadIssuesAction(
    private val fragment: MaintenanceIssueListV2Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadIssues(true)
    }
}
