/*
 * Toggles a task's not-applicable flag in place and sends the changed TaskNode to updateTask.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import kotlin.jvm.internal.Lambda

class ChecklistTaskNotApplicableToggle(
    private val task: TaskNode,
    private val fragment: ChecklistsDetailFragment,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        val nowNotApplicable = !task.notApplicable
        task.notApplicable = nowNotApplicable
        // Done always follows the new flag. Starting from done=true and notApplicable=false, one
        // toggle gives true and true, and a second gives false and false, so the earlier done
        // state is not kept.
        task.done = nowNotApplicable
        fragment.viewModel.updateTask(task, 1, null)
    }
}
