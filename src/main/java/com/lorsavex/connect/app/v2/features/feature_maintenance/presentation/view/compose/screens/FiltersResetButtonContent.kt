/*
 * Renders the filter row's reset chip, which calls the view model's resetFilters on each click. It
 * reads no state, so it looks the same whatever filters are active.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterResetButton
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

class FiltersResetButtonContent(
    private val viewModel: MaintenanceRoomsDashboardViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AlkFilterResetButton(
            onClick = { viewModel.resetFilters() }
        )
    }
}
