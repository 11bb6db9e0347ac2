/*
 * Fetches checklist data for one dashboard item by its id and merges the returned item into the
 * dashboard state. The dashboard loading flag is raised before the suspending call and lowered on
 * either outcome. On error, the state is also reset through noConfigItems.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceDashboardItem

import kotlinx.coroutines.flow.update

internal suspend fun MaintenanceRoomsDashboardViewModel.loadDashboardItemRooms(
    dashboardItem: MaintenanceDashboardItem
) {
    _maintenanceDashboardState.update {
        it.copy(
            isLoadingDashboard = true
        )
    }

    when (val result = maintenanceUseCases.getMaintenanceChecklistData(dashboardItem.id)) {
        is Resource.Error -> {
            noConfigItems()
            _maintenanceDashboardState.update {
                it.copy(isLoadingDashboard = false)
            }
        }

        is Resource.Success -> {
            _maintenanceDashboardState.update {
                it.copy(
                    isLoadingDashboard = false
                )
            }
            // Upserts by id: with items [A, B], a result carrying B's id gives [A, new B], while a
            // new id gives [A, B, new]; null data empties the list.
            _maintenanceDashboardState.update { state ->
                state.copy(
                    dashboardItems = result.data?.let { newItem ->
                        val currentItems = state.dashboardItems
                        val index = currentItems.indexOfFirst { it.id == newItem.id }
                        if (index != -1) {
                            currentItems.toMutableList().apply { set(index, newItem) }
                        } else {
                            currentItems + newItem
                        }
                    } ?: emptyList()
                )
            }
        }
    }
}
