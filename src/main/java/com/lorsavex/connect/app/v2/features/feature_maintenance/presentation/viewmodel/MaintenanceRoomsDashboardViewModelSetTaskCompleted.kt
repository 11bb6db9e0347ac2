package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceError
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import kotlinx.coroutines.flow.update

/**
 * Same flow as updateSubTaskCompleted, for a top-level task. On success the selected item's room
 * takes the stored task (a new instance, so the page draws it again) and isRefreshing flips, which
 * makes the room page check for completion.
 */
internal suspend fun MaintenanceRoomsDashboardViewModel.updateTaskCompleted(
    updatedTask: ChecklistTask,
    room: RoomChecklist,
    taskId: String
) {
    val result = maintenanceUseCases.updateTask(updatedTask, maintenanceDashboardState.value.tagIdentity)

    when (result) {
        is Resource.Error -> _maintenanceDashboardState.update {
            it.copy(error = MaintenanceError.TASK_NOT_UPDATED)
        }
        is Resource.Success -> {
            val updatedTasks = room.tasks.map { task ->
                if (task.id == taskId) updatedTask.copy() else task
            }
            _maintenanceDashboardState.update {
                it.copy(
                    error = null,
                    isRefreshing = !maintenanceDashboardState.value.isRefreshing,
                    dashboardItems = it.dashboardItems.map { item ->
                        if (item.id == it.selectedItemId) item.copy(roomChecklists = item.roomChecklists
                            ?.map { checklist -> if (checklist.id == room.id) checklist.copy(taskList = updatedTasks) else checklist }
                            ?.toMutableList()) else item
                    }
                )
            }
        }
        else -> Unit
    }
}
