/*
 * Passes a subtask to the repository's completion update unchanged and returns whatever that
 * suspending call returns; no state is held here.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository
import javax.inject.Inject

class UpdateSubtaskCompleteUseCase @Inject constructor(
    private val repository: TasksRepository
){
    suspend operator fun invoke(subtask: SubTask) = repository.updateSubtaskComplete(subtask)


}
