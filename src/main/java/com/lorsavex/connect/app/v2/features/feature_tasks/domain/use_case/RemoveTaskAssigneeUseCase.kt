/*
 * Exposes taking a user off a task as an injectable callable; invoke forwards taskId and userId
 * unchanged and returns the repository's ViewState with the updated Task.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class RemoveTaskAssigneeUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(taskId: String, userId: String): ViewState<Task> {
        return repository.removeTaskAssignee(taskId, userId)
    }
}
