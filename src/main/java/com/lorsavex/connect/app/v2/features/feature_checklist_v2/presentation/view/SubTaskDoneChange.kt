/*
 * Handles a subtask's done checkbox. It changes the SubTasks object in place, records which parent
 * task is selected, then sends the subtask to updateSubTask.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.SubTasks
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import kotlin.jvm.internal.Lambda

class SubTaskDoneChange(
    private val child: SubTasks,
    private val fragment: ChecklistsDetailFragment,
    private val task: TaskNode,
) : Lambda<Unit>(1),
    (Boolean) -> Unit {
    override fun invoke(done: Boolean) {
        child.done = done
        // Setting done by hand always clears not-applicable, so the two flags leave this callback
        // as done and false.
        child.notApplicable = false
        // The parent's id is written before updateSubTask is called, and a task with a null id is
        // stored as an empty string.
        fragment.viewModel.selectedChecklistTask = task.id ?: ""
        fragment.viewModel.updateSubTask(child, 1)
    }
}
