package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode

/** Toggles the task's N/A flag, sets its done flag to the same value and sends the update. */
class ModalBottomSheetNfcToggleNotApplicable(
    private val task: TaskNode,
    private val fragment: ChecklistsFragment,
) : () -> Unit {
    override fun invoke() {
        val next = !task.notApplicable
        task.notApplicable = next
        // Done follows N/A, so marking N/A also counts the task as done, and clearing N/A reopens
        // it.
        task.done = next
        // No tag identity is sent, unlike the done update.
        fragment.viewModel.updateTask(task, 1, null)
    }
}
