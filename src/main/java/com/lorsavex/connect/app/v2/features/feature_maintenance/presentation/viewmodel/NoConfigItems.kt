/*
 * Resets the dashboard state to show no configuration items in one atomic update: it clears both
 * loading flags and the list, and sets the no-rooms error.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceError

import kotlinx.coroutines.flow.update

internal fun MaintenanceRoomsDashboardViewModel.noConfigItems() {
    _maintenanceDashboardState.update {
        it.copy(
            isLoading = false,
            configItems = emptyList(),
            isLoadingDashboard = false,
            messageError =  MaintenanceError.NO_ROOMS_FOR_THIS_ITEM
        )
    }
}
