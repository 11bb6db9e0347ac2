/*
 * Describes one dashboard entry with checklist counters and its room checklists, into which
 * updateChecklistTasks merges changes by matching id.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model

data class MaintenanceDashboardItem(
    val id: String,
    val name: String? = null,
    val checklistCount: Int = 0,
    val checklistDoneCount: Int = 0,
    val taskConfigsCount: Int = 0,
    val checklistExecutedToday: Boolean = false,
    var roomChecklists: MutableList<RoomChecklist>? = mutableListOf()
) {
    fun getChecklist(roomId: String): RoomChecklist? {
        return this.roomChecklists?.find { it.id == roomId }
    }

    fun updateChecklistTasks(checklist: RoomChecklist) {
        // A null list also gives -1, so the method returns without changing anything.
        val index = this.roomChecklists?.indexOfFirst { it.id == checklist.id } ?: -1
        if (index == -1) return
        // Copies counts, the warning and the tasks into the existing object in place rather than
        // replacing it in the list.
        this.roomChecklists?.get(index)?.let {
            it.taskDoneCount = checklist.taskDoneCount
            it.warn = checklist.warn
            it.updateTasks(checklist.tasks)
        }
    }
}
