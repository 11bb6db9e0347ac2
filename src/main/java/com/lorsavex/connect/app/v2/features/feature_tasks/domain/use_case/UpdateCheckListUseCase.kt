/*
 * Forwards a checklist title change for a given task straight to the tasks repository, suspending
 * until the repository call returns its result.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository
import javax.inject.Inject

class UpdateCheckListUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(taskId: String,
                                checkListId: String,
                                title: String) = repository.updateCheckList(taskId, checkListId, title)
}
