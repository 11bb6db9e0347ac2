/*
 * Renders one chip for the room status given at construction, with its label taken from
 * filterName. A click stores that status as the view model's filter. The chip is highlighted while
 * the selected filter equals the status. Because status is non-null and the "all" chip tests for
 * null, a status chip and the "all" chip are never highlighted together.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.lorsavex.connect.app.graphql.type.MaintenanceRoomStatusEnum
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

class FiltersStatusButtonContent(
    private val status: MaintenanceRoomStatusEnum,
    private val state: State<MaintenanceDashboardState>,
    private val viewModel: MaintenanceRoomsDashboardViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AlkFilterButton(
            labelText = filterName(status),
            hasSelectedValue = state.value.selectedFilter == status,
            onFilterClicked = { viewModel.updateFilter(status) },
        )
    }
}
