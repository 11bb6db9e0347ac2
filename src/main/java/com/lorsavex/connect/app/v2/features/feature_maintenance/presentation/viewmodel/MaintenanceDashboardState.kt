package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.type.MaintenanceRoomStatusEnum
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceDashboardItem
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceError

/**
 * Defaults describe the first screen, with isLoading and loadingSelectedItem true before any data
 * arrives. Equality compares every field, including the var ones changed in place.
 */
data class MaintenanceDashboardState(
    var isLoading: Boolean = true,
    var isLoadingTasks: Boolean = false,
    var isSubLoading: Boolean = false,
    var loadingIds: List<String> = emptyList(),
    var dashboardItems: List<MaintenanceDashboardItem> = emptyList(),
    var selectedItemId: String? = null,
    var loadingSelectedItem: Boolean = true,
    val error: MaintenanceError? = null,
    val errorMessage: String? = null,
    var isRefreshing: Boolean = false,
    var refreshHasTag: Boolean = false,
    val issueAttachments: List<File> = mutableListOf(),
    var notCompletedRooms: List<String>? = null,
    var showDialogRoomCompleted: Boolean = false,
    var showDialogAllRoomsCompleted: Boolean = false,
    val selectedFilter: MaintenanceRoomStatusEnum? = null,
    val cursor: String = "",
    val hasMore: Boolean = false,
    val selectedRoom: String = "",
    val waitPager: Boolean = false,
    val tagIdentity: String? = null,
    val loadingRooms: Boolean = false,
    val comesFromNfc: String? = null,
    val noConfigItems: List<MaintenanceDashboardItem> = emptyList()
) {
    // Item matching the selected id, falling back to the first item
    val selectedItem: MaintenanceDashboardItem? get() {
        // Returns null only when dashboardItems is empty; a null selectedItemId, or an id no longer
        // in the list, resolves to the first item.
        return dashboardItems.find { it.id == selectedItemId } ?: dashboardItems.firstOrNull()
    }
}
