/*
 * Handles a user picked for the fragment's selected subtask: it finds the checklist that holds
 * that subtask, toggles the assignee, asks the view model to save it, then clears the selection.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.core.session.app.domain.model.User

class ChecklistAssigneeSelected(private val fragment: TasksDetailsFragment) : ((User) -> Unit) {
    override fun invoke(user: User) {
        val taskChecklists = fragment.task!!.checklists!!
        // The last checklist containing the selected subtask wins
        val checklistSelected = taskChecklists.lastOrNull { checklist ->
            fragment.subtaskSelected?.let { checklist.subtasks?.nodes?.contains(it) } == true
        }

        // Picking the user who is already assigned clears the assignee by sending null; with
        // assignee id 7 and picked id 7, newUser is null.
        val newUser = if (fragment.subtaskSelected?.assignee?.id == user.id) {
            null
        } else {
            user
        }

        if(fragment.subtaskSelected != null && checklistSelected != null){
            fragment.viewModel.mutateAssigneeSubtask(fragment.task!!, checklistSelected, fragment.subtaskSelected!!, newUser, ChecklistAssigneeMutatedRefresh(fragment))
        }
        // The selection is cleared even when nothing was sent, so each pick applies to one subtask
        // at most.
        fragment.subtaskSelected = null
    }
}
