/*
 * Handles the not-applicable toggle for a subtask. It flips that flag, sets done to match it, and
 * sends the subtask to the view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.SubTasks

internal class SubtaskNotApplicableToggle(
    private val child: SubTasks,
    private val fragment: ChecklistsTaskDetailFragment
) : () -> Unit {
    override fun invoke() {
        child.notApplicable = !child.notApplicable
        // For example, when both flags are false, one tap makes both true and the next tap makes
        // both false again.
        child.done = child.notApplicable
        fragment.viewModel.updateSubTask(child, 1)
    }
}
