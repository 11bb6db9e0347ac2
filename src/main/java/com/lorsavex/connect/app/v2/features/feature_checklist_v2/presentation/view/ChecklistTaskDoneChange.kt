/*
 * Handles a task's done checkbox by changing the TaskNode in place and then passing that same
 * object to the view model's updateTask.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import kotlin.jvm.internal.Lambda

class ChecklistTaskDoneChange(
    private val task: TaskNode,
    private val fragment: ChecklistsDetailFragment,
) : Lambda<Unit>(1),
    (Boolean) -> Unit {
    override fun invoke(done: Boolean) {
        task.done = done
        // Any explicit done change clears not-applicable. For example, a task set to done=true and
        // notApplicable=true by the toggle, once checked here, ends as done=true and
        // notApplicable=false.
        task.notApplicable = false
        fragment.viewModel.updateTask(task, 1, null)
    }
}
