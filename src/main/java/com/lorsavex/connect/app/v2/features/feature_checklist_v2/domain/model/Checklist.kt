/*
 * Abstract base for checklist models. The task list is private, read through getTasks and replaced
 * whole by updateTasks; the counts are never recomputed from it.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

abstract class Checklist constructor(
    val id: String = "",
    val name: String? = null,
    val taskCount: Int = 0,
    var taskDoneCount: Int = 0,
    var warn: Boolean = false,
    private var taskList: List<ChecklistTask> = arrayListOf()
) {
    fun getTasks(): List<ChecklistTask> = taskList

    fun updateTasks(tasks: List<ChecklistTask>) {
        taskList = tasks
    }
}
