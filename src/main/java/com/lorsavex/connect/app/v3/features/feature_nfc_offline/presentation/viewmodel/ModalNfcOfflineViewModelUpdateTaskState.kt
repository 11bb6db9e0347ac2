/*
 * Applies a task change to the selected checklist right away, then saves it through
 * checklistUseCases.updateChecklist and undoes the local change if that call returns an error.
 * Before the call starts, it records completion timestamps and mirrors a checked or unchecked task
 * onto its children. It also keeps taskDoneCount in step and works out again whether the checklist
 * is complete. The caller must already have flipped done or warning, or edited notes with the old
 * text kept in tempNotes, because the error path inverts or restores those values. Results are
 * published by copying checklistsState and incrementing _tasksUpdated.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.UpdateState
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * type selects which field changed, and only 1, 2 and 3 get rollback handling; any other value
 * still runs the completion recompute and the update call.
 */
internal fun ModalNfcOfflineViewModel.updateTaskState(type: Int, task: TaskNode, tagIdentity: String): Job {
    //0 -> nothing, 1->Checked, 2->Warning, 3->Notes
    val prevCompletedAt = task.completedAt
    // Child completion times are recorded by position so the error branch can restore each child's
    // completedAt with getOrNull(index), which relies on the children keeping the same order.
    val prevChildCompletedAt = checklistsState.value.selectedChecklist?.tasks?.nodes?.find { it.id == task.id }?.children?.map { it.completedAt }
    val prevChecklistCompletedAt = checklistsState.value.selectedChecklist?.completedAt
    val prevChecklistLastCompletedAt = checklistsState.value.selectedChecklist?.lastCompletedAt
    if (type == 1) {
        // task.done already holds the new value here: false means the task was just unchecked, so
        // its completer is kept in completedByTemp for a possible rollback.
        if (!task.done) {
            task.completedByTemp = task.completedBy
            task.completedBy = null
            task.completedAt = null
            task.notApplicable = task.notApplicable

        } else {
            task.completedByTemp = null
            task.completedBy = UserSession.currentUser
            task.completedAt = Date()
            task.notApplicable = task.notApplicable
            setCompletedBy()
        }
        // The parent task counts as one toward taskDoneCount; a null checklist or count leaves it
        // unchanged.
        if (!task.done) checklistsState.value.selectedChecklist?.taskDoneCount =
            checklistsState.value.selectedChecklist?.taskDoneCount?.minus(1) else checklistsState.value.selectedChecklist?.taskDoneCount =
            checklistsState.value.selectedChecklist?.taskDoneCount?.plus(1)

        //Pre-update task state
        checklistsState.value.selectedChecklist?.tasks?.nodes?.find { it.id == task.id }?.children?.forEach { subTask ->
            if (!task.done) {
                subTask.completedByTemp = subTask.completedBy
                subTask.completedBy = null
                subTask.completedAt = null
                subTask.notApplicable = task.notApplicable
                // The count changes only when a child actually flips; for example, checking a
                // parent with three children, one already done, adds 1 for the parent and 2 for
                // the children, 3 in total.
                if (subTask.done) {
                    checklistsState.value.selectedChecklist?.taskDoneCount =
                        checklistsState.value.selectedChecklist?.taskDoneCount?.minus(
                            1
                        )
                }
            } else {
                subTask.completedByTemp = null
                subTask.completedBy = UserSession.currentUser
                subTask.completedAt = Date()
                subTask.notApplicable = task.notApplicable
                if (!subTask.done) {
                    checklistsState.value.selectedChecklist?.taskDoneCount =
                        checklistsState.value.selectedChecklist?.taskDoneCount?.plus(
                            1
                        )
                }
            }
            // The child's prior done value is saved before it is overwritten so the error branch
            // can detect and undo the change.
            subTask.tempDone = subTask.done
            subTask.done = task.done
        }
    }

    // Only top-level nodes are checked, not their children; if nodes is null the list is null and
    // the else branch marks the checklist complete.
    val nodeList = checklistsState.value.selectedChecklist?.tasks?.nodes?.filter { it.done == false }

    if (nodeList?.isNotEmpty() == true) {
        checklistsState.value.selectedChecklist?.completedAt = null
    } else {
        checklistsState.value.selectedChecklist?.completedAt = Date()
        checklistsState.value.selectedChecklist?.lastCompletedAt = Date()
    }

    // The returned Job lets the caller wait for or cancel the save; local state is already updated
    // by the time it runs.
    return viewModelScope.launch {
        withContext(Dispatchers.IO) {

            val resource = checklistUseCases.updateChecklist.invoke(
                id = task.id,
                done = task.done,
                warning = task.warning,
                note = task.notes,
                tagIdentity = tagIdentity,
                na = task.notApplicable
            )
            // Results other than Success or Error leave the optimistic change in place.
            when (resource) {
                is Resource.Success<*> -> {
                    _checklistsState.value = checklistsState.value.copy(
                        updateState = UpdateState.SUCCESS,
                        errorMessage = null
                    )
                    // Incrementing the counter notifies observers, since the task objects were
                    // changed in place rather than replaced.
                    _tasksUpdated.value++
                    if (type == 3) task.tempNotes = null
                }

                is Resource.Error<*> -> {
                    if (type == 1) {
                        // Reverses the optimistic toggle; the counter then moves opposite to the
                        // step taken before the call.
                        task.done = !task.done
                        task.completedBy = task.completedByTemp
                        task.completedByTemp = null
                        task.completedAt = prevCompletedAt
                        if (task.done) checklistsState.value.selectedChecklist?.taskDoneCount =
                            checklistsState.value.selectedChecklist?.taskDoneCount?.plus(1) else checklistsState.value.selectedChecklist?.taskDoneCount =
                            checklistsState.value.selectedChecklist?.taskDoneCount?.minus(1)
                        // Restores the checklist timestamps recorded before the completion
                        // recompute.
                        checklistsState.value.selectedChecklist?.completedAt = prevChecklistCompletedAt
                        checklistsState.value.selectedChecklist?.lastCompletedAt = prevChecklistLastCompletedAt
                        // Post-update task state
                        checklistsState.value.selectedChecklist?.tasks?.nodes?.find { it.id == task.id }?.children?.forEachIndexed { index, subTask ->
                            if (subTask.done != subTask.tempDone) {
                                // Only children whose state was changed earlier are counted back,
                                // so the counter returns to its value before the call.
                                if (subTask.tempDone) checklistsState.value.selectedChecklist?.taskDoneCount =
                                    checklistsState.value.selectedChecklist?.taskDoneCount?.plus(1) else checklistsState.value.selectedChecklist?.taskDoneCount =
                                    checklistsState.value.selectedChecklist?.taskDoneCount?.minus(1)
                            }
                            subTask.done = subTask.tempDone
                            subTask.completedBy = subTask.completedByTemp
                            subTask.completedByTemp = null
                            subTask.completedAt = prevChildCompletedAt?.getOrNull(index)
                        }
                    } else if (type == 2) task.warning = !task.warning
                    else if (type == 3) {
                        // On failure the notes revert to tempNotes, so the caller must have stored
                        // the previous text there.
                        task.notes = task.tempNotes
                        task.tempNotes = null
                    }
                    // The resource's error message is shown together with ERROR.
                    _checklistsState.value = checklistsState.value.copy(
                        updateState = UpdateState.ERROR,
                        errorMessage = resource.errorMessage
                    )
                    _tasksUpdated.value++
                }

                else -> Unit
            }
        }
    }
}
