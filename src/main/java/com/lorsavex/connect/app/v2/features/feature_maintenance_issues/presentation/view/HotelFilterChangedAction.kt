/*
 * Reacts to a hotel filter change by first marking the hotel filter as the active one in the view
 * model and then opening the filter modal.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssuesFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesViewModel

/**
 * Lambda class for hotel filter changed
 */
internal class HotelFilterChangedAction(
    private val viewModel: MaintenanceIssuesViewModel,
    private val openModalFilter: () -> Unit
) : (String) -> Unit {
    /**
     * The string argument is not used; only the change event matters.
     */
    override fun invoke(it: String) {
        viewModel.onFilterChanged(IssuesFilter.HOTEL)
        openModalFilter()
    }
}
