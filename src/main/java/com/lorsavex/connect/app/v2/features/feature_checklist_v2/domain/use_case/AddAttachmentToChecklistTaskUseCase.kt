/*
 * Adds a file to a checklist task by passing the task id and file straight to
 * ChecklistRepository.addAttachment and returning its Resource unchanged, so the caller handles
 * success and error.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository
import javax.inject.Inject

class AddAttachmentToChecklistTaskUseCase @Inject constructor(
    private val repository: ChecklistRepository
) {
    suspend operator fun invoke(
        taskId: String,
        file: File
    ): Resource<Unit> {
        return repository.addAttachment(
            taskId = taskId,
            file = file
        )
    }
}
