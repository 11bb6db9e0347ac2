/*
 * Click handler for the location chip: it marks location as the view model's active filter, then
 * runs the callback that opens the modal.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssuesFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesViewModel

// Selects the location filter and opens the filter modal.
internal class ScrollableFilterRoomClick(
    private val viewModel: MaintenanceIssuesViewModel,
    private val openModalFilter: () -> Unit,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // This runs first, so the view model already holds LOCATION when the modal opens. The
        // String argument is not used.
        viewModel.onFilterChanged(IssuesFilter.LOCATION)
        openModalFilter()
    }
}
