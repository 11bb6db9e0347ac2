/*
 * Exposes subtask removal as an injectable callable; invoke forwards its two ids in the same order
 * to deleteSubTask, where the second parameter is named checkListId, and returns the updated Task.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class DeleteSubTaskUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(taskId: String, checklistId: String): ViewState<Task> {
        return repository.deleteSubTask(taskId, checklistId)
    }
}
