/*
 * Asks the view model for the next page of issues.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

internal class LoadMoreIssues(
    private val fragment: MaintenanceIssueListV2Fragment,
    private val issuesState: State<MaintenanceIssuesState>,
) : () -> Unit {
    override fun invoke() {
        // A call made while the state reports loading does nothing, so overlapping requests are
        // not started from here.
        if (!this.issuesState.value.isLoading) {
            this.fragment.viewModel.loadMoreIssues()
        }
    }
}
