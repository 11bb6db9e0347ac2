/*
 * Converts the selected priority options into DtTaskPriority values and passes the whole list to
 * the fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class PriorityFilterApplied(
    private val fragment: MaintenanceIssueListV2Fragment,
) : (List<FilterOption>) -> Unit {
    override fun invoke(prios: List<FilterOption>) {
        val prioList = mutableListOf<DtTaskPriority>()
        prios.forEach { prioKey ->
            prioList.add(DtTaskPriority.valueOf(prioKey.id))
        }
        // Order follows the selection, and an empty selection clears priorities by passing an
        // empty list.
        fragment.viewModel.setPrioList(prioList)
    }
}
