/*
 * Hands a subtask edit with its checklist, title, due date, assignee and to value to the
 * repository in one suspending call.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository
import javax.inject.Inject

class UpdateSubtaskUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    /**
     * Nulls in dueDate, assignee and to pass through unchanged; handling them is up to the
     * repository.
     */
    suspend operator fun invoke(subtask: SubTask, checkList: CheckList, title: String, dueDate: String?, assignee: User?, to: Int?) =
        repository.updateSubtask(subtask, checkList, title, dueDate, assignee, to)
}
