/*
 * Renders the "all" chip of the maintenance dashboard filter row. It is highlighted only while the
 * selected filter is null. A click passes that same null to updateFilter, so clicking it clears
 * any status filter and selects this chip.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

class FiltersAllButtonContent(
    private val state: State<MaintenanceDashboardState>,
    private val viewModel: MaintenanceRoomsDashboardViewModel
) {
    /**
     * It reads state.value during composition, so the chip redraws whenever the selected filter
     * changes.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AlkFilterButton(
            labelText = stringResource(id = R.string.all),
            hasSelectedValue = state.value.selectedFilter == null,
            onFilterClicked = { viewModel.updateFilter(null) },
        )
    }
}
