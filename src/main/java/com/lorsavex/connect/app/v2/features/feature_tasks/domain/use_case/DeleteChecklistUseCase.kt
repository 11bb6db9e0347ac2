/*
 * Exposes checklist removal as an injectable callable; invoke forwards taskId and checklistId in
 * that order and returns the whole updated Task in a ViewState.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class DeleteChecklistUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(taskId: String, checklistId: String): ViewState<Task> {
        return repository.deleteChecklist(taskId, checklistId)
    }
}
