/*
 * Exposes detaching a File from a task as an injectable callable; invoke passes the task id and
 * the File object itself, not a file id, and returns the updated Task in a ViewState.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class RemoveTaskAttachmentUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(taskId: String, file: File): ViewState<Task> {
        return repository.removeTaskAttachment(taskId, file)
    }
}
