/*
 * Fetches the checklist for one room and merges it into the selected dashboard item's checklists,
 * replacing any entry with the same id. Every outcome sets isLoading to false and removes roomId
 * from loadingIds. A failed fetch or a success without data sets CHECKLIST_NOT_FOUND.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceError
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import kotlinx.coroutines.flow.update

internal class LoadChecklistWork(
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val roomId: String
) {
    suspend operator fun invoke() {
        when (val result = viewModel.maintenanceUseCases.getChecklist(roomId)) {
            is Resource.Error -> {
                viewModel._maintenanceDashboardState.update {
                    it.copy(
                        isLoading = false,
                        loadingIds = viewModel.loadingIds - roomId,
                        error = MaintenanceError.CHECKLIST_NOT_FOUND
                    )
                }
            }

            is Resource.Success -> {
                // The merge starts from the selected item's checklists, or from a new empty list
                // when no item is selected.
                result.data?.let { room ->
                    val checklists = viewModel._maintenanceDashboardState.value.selectedItem?.roomChecklists ?: mutableListOf()
                    val duplicated: (RoomChecklist) -> Boolean = RoomIdMatcher(roomId)
                    // This tests the same id condition as the matcher, so removeIf runs only when
                    // at least one entry would be removed.
                    val checklistExists = checklists.any { it.id == roomId }
                    if (checklistExists) {
                        checklists.removeIf(duplicated)
                    }

                    // The new checklist is appended at the end, so a reloaded entry moves last:
                    // reloading B in [A, B, C] gives [A, C, B].
                    checklists.add(room)
                    viewModel._maintenanceDashboardState.update {
                        // Only the item whose id equals selectedItemId gets the merged list; every
                        // other item is kept unchanged.
                        val maintenanceDashboardItems = it.dashboardItems.map { dashboardItem ->
                            if (dashboardItem.id == viewModel.maintenanceDashboardState.value.selectedItemId) {
                                dashboardItem.copy(
                                    roomChecklists = checklists
                                )
                            } else {
                                dashboardItem
                            }
                        }
                        // roomsLoading is set to the opposite of isRefreshing as read before this
                        // update, and the not-completed room ids are reset to null.
                        it.copy(
                            isLoading = false,
                            loadingIds = viewModel.loadingIds - roomId,
                            dashboardItems = maintenanceDashboardItems,
                            error = null,
                            roomsLoading = !viewModel.maintenanceDashboardState.value.isRefreshing,
                            selectedItemNotCompletedRooms = null
                        )
                    }
                } ?: run {
                    // A success without data is handled like an error.
                    viewModel._maintenanceDashboardState.update {
                        it.copy(
                            isLoading = false,
                            loadingIds = viewModel.loadingIds - roomId,
                            error = MaintenanceError.CHECKLIST_NOT_FOUND
                        )
                    }
                }
            }
        }
    }
}
