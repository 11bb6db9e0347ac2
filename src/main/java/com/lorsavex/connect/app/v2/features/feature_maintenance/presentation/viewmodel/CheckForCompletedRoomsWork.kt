/*
 * Fetches the rooms not yet completed for one config id and writes the result into the view
 * model's shared dashboard state; each invocation runs one fetch.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import kotlinx.coroutines.flow.update

internal class CheckForCompletedRoomsWork(
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val configId: String
) {
    suspend operator fun invoke() {
        when (val result = viewModel.maintenanceUseCases.getNotCompletedRooms(configId)) {
            is Resource.Error -> {
                // On failure only the error field is cleared, so the earlier room ids and
                // completion flags stay as they were.
                viewModel._maintenanceDashboardState.update {
                    it.copy(error = null)
                }
            }

            is Resource.Success -> {
                viewModel._maintenanceDashboardState.update {
                    // A null list and an empty list both make areAllRoomsCompleted true, but only
                    // a non-null empty list sets dashboardConfigMandatory; null data leaves it
                    // false.
                    it.copy(
                        error = null,
                        selectedItemNotCompletedRooms = result.data?.map { room -> room.id }
                            ?: emptyList(),
                        areAllRoomsCompleted = (result.data?.size ?: 0) < 1,
                        dashboardConfigMandatory = result.data?.isEmpty() ?: false
                    )
                }
            }
        }
    }
}
