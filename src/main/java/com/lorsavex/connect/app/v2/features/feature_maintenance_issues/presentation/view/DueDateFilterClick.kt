/*
 * Toggles the due-date filter: choosing a value applies it, and choosing the one already selected
 * clears it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.graphql.type.DtDueDateFilterEnum
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

internal class DueDateFilterClick(
    private val fragment: MaintenanceIssueListV2Fragment,
    private val issuesState: State<MaintenanceIssuesState>,
) : (DtDueDateFilterEnum?) -> Unit {
    override fun invoke(dueDate: DtDueDateFilterEnum?) {
        // If both the selected value and the tapped value are null, this equal branch is taken and
        // null is passed again.
        if (this.issuesState.value.selectedDueDate == dueDate) {
            this.fragment.viewModel.onDueDateFilterApplied(null)
        } else {
            this.fragment.viewModel.onDueDateFilterApplied(dueDate)
        }
    }
}
