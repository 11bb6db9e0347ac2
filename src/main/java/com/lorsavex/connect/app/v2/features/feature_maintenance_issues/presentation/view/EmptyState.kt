/*
 * Renders the empty list view, choosing its image and body text from the six filter flags in the
 * current issues state.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

internal class EmptyState(private val issuesState: State<MaintenanceIssuesState>) {
    /**
     * Reading the state here makes a change to any flag recompose the view with the matching
     * resources.
     */
    @Composable
    operator fun invoke() {
        // With no filter applied the plain empty view is shown, otherwise the filtered one.
        AlkEmptyView(
            Modifier.padding(horizontal = 16.dp),
            if (!this.issuesState.value.applyStatus && !this.issuesState.value.applyOnlyUnassigned && !this.issuesState.value.applyRoom && !this.issuesState.value.applyDueDate && !this.issuesState.value.applyPrio && !this.issuesState.value.applyCategory) {
                // Both arguments test the same six flags, so image and text always switch
                // together; if any one flag is true, the filter variants are used.
                R.drawable.empty_maintenance_issues
            } else {
                // Example: with only applyPrio true the condition is false, which gives
                // empty_filter and no_issues_found_filter_body.
                R.drawable.empty_filter
            },
            if (!this.issuesState.value.applyStatus && !this.issuesState.value.applyOnlyUnassigned && !this.issuesState.value.applyRoom && !this.issuesState.value.applyDueDate && !this.issuesState.value.applyPrio && !this.issuesState.value.applyCategory) {
                R.string.no_issues_found_body
            } else {
                R.string.no_issues_found_filter_body
            },
        )
    }
}
