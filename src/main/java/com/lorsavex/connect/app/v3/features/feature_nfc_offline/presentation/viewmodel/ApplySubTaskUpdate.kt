/*
 * Marks a subtask done or undone in memory, then keeps its parent task and the checklist's done
 * counter in step before reporting success locally and sending the change to the API. Completion
 * fields come from the current user session and the clock, and the previous completer is kept in
 * completedByTemp. The local state is emitted as SUCCESS first, so the UI updates before the
 * network result arrives. The background call then rewrites the state as SUCCESS or ERROR and
 * bumps the update counter.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.SubTasks
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.UpdateState

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Expects subTasks.done to already hold the new value, and only derives the fields and counters
 * that follow from it.
 */
private fun ModalNfcOfflineViewModel.applySubTaskUpdate(subTasks: SubTasks) {
    var isParentCompleted = true

    /* ---------- 1. Actualizar subtarea y determinar si todas las subtasks estan done ---------- */
    if (subTasks.done) {

        subTasks.completedByTemp = null
        subTasks.completedBy = UserSession.currentUser
        subTasks.completedAt = Date()
        subTasks.notApplicable = subTasks.notApplicable
        setCompletedBy()

    } else {

        // Keeps the previous completer before clearing it.
        subTasks.completedByTemp = subTasks.completedBy
        subTasks.completedBy = null
        subTasks.completedAt = null
        subTasks.notApplicable = subTasks.notApplicable

    }

    // The parent counts as complete only if every child is done, and with no selected task or no
    // children the flag stays true.
    selectedTask?.children?.forEach { task ->
        if (!task.done) {
            isParentCompleted = false
        }
    }

    /* ---------- 2. Actualizar contador de la checklist ---------- */
    if (subTasks.done) {
        // For example, with a counter of 5, checking the last open child also completes the
        // parent, so the counter becomes 7.
        if (isParentCompleted) {
            // Se completa subtarea Y tarea padre
            checklistsState.value.selectedChecklist?.apply {
                taskDoneCount = checklistsState.value.selectedChecklist?.taskDoneCount?.plus(2)
            }
        } else {
            // Solo se completa subtarea
            checklistsState.value.selectedChecklist?.apply {
                taskDoneCount = checklistsState.value.selectedChecklist?.taskDoneCount?.plus(1)
            }
        }

    } else {
        // Reads the parent's done flag before it is overwritten further down, so it tells whether
        // the parent was complete before this change.
        if (selectedTask?.done == true) {
            // Se descompleta subtarea Y tarea padre
            checklistsState.value.selectedChecklist?.apply {
                taskDoneCount = checklistsState.value.selectedChecklist?.taskDoneCount?.minus(2)
            }
        } else {
            // Solo se descompleta subtarea
            checklistsState.value.selectedChecklist?.apply {
                taskDoneCount = checklistsState.value.selectedChecklist?.taskDoneCount?.minus(1)
            }
        }
    }

    /* ---------- 3. Actualizar tarea padre ---------- */
    selectedTask?.completedByTemp = selectedTask?.completedBy

    selectedTask?.done = isParentCompleted

    if (!isParentCompleted) {
        selectedTask?.completedBy = null
        selectedTask?.completedAt = null
    } else {
        selectedTask?.completedBy = UserSession.currentUser
        selectedTask?.completedAt = Date()
    }

    /* ---------- 4. Emitir estado local ---------- */
    _checklistsState.value = checklistsState.value.copy(
        state = UpdateState.SUCCESS,
        errorMessage = null
    )

    /* ---------- 5. Enviar a la api ---------- */
    viewModelScope.launch {
        // The API call runs on the IO dispatcher, and the state is written from there.
        withContext(Dispatchers.IO) {
            val resource = checklistUseCases.updateChecklist.invoke(
                subTaskId = subTasks.id,
                done = subTasks.done,
                warning = subTasks.warning,
                note = subTasks.notes,
                medias = null,
                na = subTasks.notApplicable
            )

            // Both outcomes bump _tasksUpdated, so observers learn that the call finished whether
            // it succeeded or failed.
            when (resource) {
                is Resource.Success -> {
                    _checklistsState.value = checklistsState.value.copy(
                        state = UpdateState.SUCCESS,
                        errorMessage = null,
                        isUpdating = false
                    )
                    _tasksUpdated.value = _tasksUpdated.value + 1
                }

                is Resource.Error -> {
                    _checklistsState.value = checklistsState.value.copy(
                        state = UpdateState.ERROR,
                        errorMessage = resource.errorMessage,
                        isUpdating = false
                    )
                    _tasksUpdated.value = _tasksUpdated.value + 1
                }
            }
        }
    }
}
