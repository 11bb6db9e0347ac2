/*
 * Forwards a task to the repository's completion update unchanged and returns that suspending
 * call's result; callers need a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository
import javax.inject.Inject

class UpdateTaskCompleteUseCase @Inject constructor(
    private val repository: TasksRepository
){
    suspend operator fun invoke(task: Task) = repository.updateTaskComplete(task)
}
