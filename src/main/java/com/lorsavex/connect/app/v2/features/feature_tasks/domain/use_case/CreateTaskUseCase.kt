/*
 * Turns task creation into an injectable callable: invoke passes the given Task to the repository
 * unchanged and returns the repository's ViewState holding the created Task.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class CreateTaskUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(task: Task): ViewState<Task> {
        return repository.createTask(task)
    }
}
