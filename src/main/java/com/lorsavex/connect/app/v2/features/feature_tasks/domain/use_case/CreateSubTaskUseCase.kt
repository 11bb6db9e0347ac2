/*
 * Turns subtask creation into an injectable callable: invoke forwards checkListId and title to the
 * repository and returns the new SubTask, rather than its task, in a ViewState.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class CreateSubTaskUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(checkListId: String, title: String): ViewState<SubTask> {
        return repository.createSubTask(checkListId, title)
    }
}
