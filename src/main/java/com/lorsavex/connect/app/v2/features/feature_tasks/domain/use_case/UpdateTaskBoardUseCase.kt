package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository
import javax.inject.Inject

class UpdateTaskBoardUseCase @Inject constructor(
    private val repository: TasksRepository
){
    /**
     * Must be called from a coroutine; both ids are forwarded without any checks. A null board id
     * is left out of the request.
     */
    suspend operator fun invoke(taskId: String,
                                boardId: String?) = repository.updateTaskBoard(taskId, boardId)
}
