/*
 * Makes loading one task by id an injectable callable: invoke passes taskId unchanged to
 * getTaskByID and returns the repository's ViewState holding that Task.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class GetTaskByIDUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(taskId: String): ViewState<Task> {
        return repository.getTaskByID(taskId)
    }
}
