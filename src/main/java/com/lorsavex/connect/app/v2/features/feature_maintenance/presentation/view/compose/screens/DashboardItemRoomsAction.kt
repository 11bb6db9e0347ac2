/*
 * Click callback that asks the rooms view model to load rooms for one dashboard item, then sets
 * the shared expanded flag to false.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceDashboardItem
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

internal class DashboardItemRoomsAction(
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val item: MaintenanceDashboardItem,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Loading is requested first and the flag cleared second, on every call, with no check for
        // repeat picks of the same item.
        viewModel.loadDashboardItemRooms(item)
        expanded.value = false
    }
}
