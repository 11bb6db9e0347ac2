/*
 * Toggles a subtask's not-applicable flag in place and sends the changed SubTasks object to
 * updateSubTask.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.SubTasks
import kotlin.jvm.internal.Lambda

class SubTaskNotApplicableToggle(
    private val child: SubTasks,
    private val fragment: ChecklistsDetailFragment,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        val nowNotApplicable = !child.notApplicable
        child.notApplicable = nowNotApplicable
        // Done mirrors the new flag. Going from false to true marks the subtask done, and going
        // back from true to false clears done, even if it was done before.
        child.done = nowNotApplicable
        fragment.viewModel.updateSubTask(child, 1)
    }
}
