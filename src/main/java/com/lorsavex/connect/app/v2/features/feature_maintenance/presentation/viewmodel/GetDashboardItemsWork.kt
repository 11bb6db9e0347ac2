/*
 * Reloads the dashboard items for the hotel currently chosen in the hotel filter and marks the
 * whole dashboard as refreshing while it runs. It then reloads the selected item's rooms, or falls
 * back to noConfigItems. State is written both through update and by assigning properties on the
 * current state value.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import kotlinx.coroutines.flow.update

internal class GetDashboardItemsWork(
    private val viewModel: MaintenanceRoomsDashboardViewModel
) {
    suspend operator fun invoke() {
        // "dashboardID" marks the whole dashboard as loading
        viewModel._maintenanceDashboardState.update {
            it.copy(
                isRefreshing = true,
                loadingIds = listOf("dashboardID"),
                error = null
            )
        }
        val hotelFilterState = viewModel.hotelFilterState

        // The hotel id is read from the filter's value at the moment of the call.
        when (val result =
            viewModel.maintenanceUseCases.getDashboardItems(hotelFilterState.value.hotelId)) {
            is Resource.Error -> {
                // isRefreshing is not cleared in this branch.
                viewModel.noConfigItems()
            }

            is Resource.Success -> {
                // These assignments change the current state object in place and emit nothing by
                // themselves; a later copy made by update carries them along.
                viewModel._maintenanceDashboardState.value.loadingIds = listOf()
                viewModel._maintenanceDashboardState.value.dashboardItems = result.data ?: listOf()

                viewModel._maintenanceDashboardState.value.notCompletedRooms = null
                viewModel._maintenanceDashboardState.value.loadingSelectedItem = false

                // With no selected item, noConfigItems runs instead of a room reload.
                viewModel._maintenanceDashboardState.value.selectedItem?.let { selectedItem ->
                    viewModel.loadDashboardItemRooms(selectedItem)
                } ?: viewModel.noConfigItems()

                // isRefreshing is cleared only after the room reload or noConfigItems call has
                // returned.
                viewModel._maintenanceDashboardState.update {
                    it.copy(
                        isRefreshing = false
                    )
                }
            }
        }
    }
}
