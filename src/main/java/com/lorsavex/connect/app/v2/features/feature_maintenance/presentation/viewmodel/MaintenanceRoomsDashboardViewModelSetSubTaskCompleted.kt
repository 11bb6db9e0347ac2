/*
 * Saves a sub-task's new state through maintenanceUseCases and, if the save succeeds, brings the
 * parent task, the room and the dashboard state in line with it. parentTask and room are changed
 * in place, while the state flow gets new copies of the selected item's checklists. A failed save
 * only records TASK_NOT_UPDATED, and any other result changes nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceError
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import kotlinx.coroutines.flow.update

internal suspend fun MaintenanceRoomsDashboardViewModel.updateSubTaskCompleted(
    updatedTask: ChecklistTask,
    parentTask: ChecklistTask,
    room: RoomChecklist,
    parentId: String,
    subTaskId: String,
    isCompleted: Boolean
) {
    // The save uses the tag identity held in the current dashboard state.
    val result = maintenanceUseCases.updateTask(updatedTask, maintenanceDashboardState.value.tagIdentity)

    when (result) {
        is Resource.Error -> _maintenanceDashboardState.update {
            it.copy(error = MaintenanceError.TASK_NOT_UPDATED) }
        is Resource.Success -> {
            val updatedChildren = parentTask
                .children!!.map { if (it.id == subTaskId) updatedTask else it }
            // The parent counts as done with NFC only when every child does. With children A=true
            // and an updated B=true, the parent becomes true; if B is false, it becomes false.
            parentTask.completedWithNfc = updatedChildren.all { it.completedWithNfc }
            // The room is updated in place and records the current session user.
            room.setSubTaskCompleted(
                parentId,
                subTaskId,
                isCompleted,
                UserSession.currentUser
            )
            // Only the selected item is rebuilt; in each of its checklists, the task with id
            // parentId gets updatedTask in place of the sub-task.
            _maintenanceDashboardState.update {
                val dashboardItems = it.dashboardItems.map { item ->
                    if (item.id == it.selectedItem) {
                        val updatedChecklists = item.roomChecklists?.map { checklist ->
                            checklist.copy(
                                taskList = checklist.taskList.map { task ->
                                    if (task.id == parentId) {
                                        task.copy(
                                            children = task.children?.map { subTask ->
                                                if (subTask.id == subTaskId) updatedTask else subTask
                                            }?.toMutableList()
                                        )
                                    } else {
                                        task
                                    }
                                }.toMutableList()
                            )
                        }?.toMutableList()
                        item.copy(roomChecklists = updatedChecklists)
                    } else {
                        item
                    }
                }
                // Flipping isRefreshing makes the new state differ from the old one, and clearing
                // selectedItem ends the selection.
                it.copy(
                    error = null,
                    isRefreshing = !it.isRefreshing,
                    dashboardItems = dashboardItems,
                    selectedItem = null
                )
            }
        }
        else -> Unit
    }
}
