/*
 * Flips the done flag of the selected task and asks the fragment's view model to save the task.
 * When no task is selected, it does nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

class TaskDoneToggle(
    private val checklistsStateDelegate: State<ChecklistsState>,
    private val fragment: ChecklistsTaskDetailFragment
) : () -> Unit {

    override fun invoke(): Unit {
        val currentTask = checklistsStateDelegate.value?.selectedTask
        if(currentTask != null) {
            // The flag is written on the object held in state, not a copy. So currentTask, the
            // same reference unless state changed between reads, carries the new value into
            // updateTask.
            checklistsStateDelegate.value?.selectedTask?.done  =
                !currentTask.done

            fragment.viewModel.updateTask(currentTask, 1, null)
        }
    }
}
