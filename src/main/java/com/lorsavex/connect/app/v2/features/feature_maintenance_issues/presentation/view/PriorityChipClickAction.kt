/*
 * Click action for one priority chip: sets that priority on the issue and marks it as being
 * edited.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.graphql.type.DtTaskPriority

internal class PriorityChipClickAction(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val priority: DtTaskPriority
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updatePriority(priority)
        fragment.viewModel.updateIsEditing(true)
    }
}
