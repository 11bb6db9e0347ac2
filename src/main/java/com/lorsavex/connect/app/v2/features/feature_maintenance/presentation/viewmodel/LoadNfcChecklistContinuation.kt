/*
 * Fetches one room's checklist and writes the outcome into the dashboard state. Every handled
 * outcome clears isLoading and drops the room id from the loading ids. A success with a checklist
 * replaces the shown data with a single item holding it. An error or a missing checklist sets
 * CHECKLIST_NOT_FOUND and keeps the shown data.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceDashboardItem
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceError
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist

import kotlinx.coroutines.flow.update

/**
 * Loads the checklist of the room scanned over NFC and shows it as the only dashboard item,
 * or reports that no checklist was found.
 */
internal class LoadNfcChecklistContinuation(
    private val model: MaintenanceRoomsDashboardViewModel,
    private val roomId: String,
) {
    suspend operator fun invoke() {
        // Resource variants other than Error and Success fall to the empty branch, so the loading
        // flags stay as they were.
        when (val result = model.maintenanceUseCases.getChecklist(roomId)) {
            is Resource.Error -> {
                // The loading ids are rebuilt from model.loadingIds, not from the state being
                // updated.
                model._maintenanceDashboardState.update { state ->
                    state.copy(
                        isLoading = false,
                        loadingChecklistRoomIds = model.loadingIds - roomId,
                        error = MaintenanceError.CHECKLIST_NOT_FOUND,
                    )
                }
            }
            is Resource.Success -> {
                val checklist: RoomChecklist? = result.data
                if (checklist != null) {
                    // Success also clears error and selectedRoom, so the dashboard shows only the
                    // scanned room's checklist.
                    model._maintenanceDashboardState.update { state ->
                        state.copy(
                            isLoading = false,
                            showData = listOf(
                                MaintenanceDashboardItem(
                                    "",
                                    checklists = mutableListOf(checklist),
                                ),
                            ),
                            loadingChecklistRoomIds = model.loadingIds - roomId,
                            error = null,
                            selectedRoom = null,
                        )
                    }
                } else {
                    // A successful call that returns no data is treated the same as an error.
                    model._maintenanceDashboardState.update { state ->
                        state.copy(
                            isLoading = false,
                            loadingChecklistRoomIds = model.loadingIds - roomId,
                            error = MaintenanceError.CHECKLIST_NOT_FOUND,
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
