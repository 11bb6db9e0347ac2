/*
 * Handles the checkbox for a subtask. It records the done state, marks the parent task as selected
 * in the view model, and then sends the subtask update.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.SubTasks
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode

internal class SubtaskDoneChanged(
    private val child: SubTasks,
    private val fragment: ChecklistsTaskDetailFragment,
    private val task: TaskNode
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        child.done = it
        // Setting done directly clears not-applicable, so after this call only the done value is
        // set.
        child.notApplicable = false
        fragment.viewModel.setSelectedChecklistTask(task.id ?: "")
        fragment.viewModel.updateSubTask(child, 1)
    }
}
