/*
 * Wraps checklist creation in an injectable callable: invoke forwards taskId and title unchanged
 * and returns only the new CheckList in a ViewState, not the task that holds it.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class CreateTaskCheckListUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(taskId: String, title: String): ViewState<CheckList> {
        return repository.createTaskCheckList(taskId, title)
    }
}
