/*
 * Removes one file attachment from a checklist task by handing both ids straight to
 * ChecklistRepository.removeAttachment, returning its Resource as is with no checks or mapping.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository
import javax.inject.Inject

class RemoveAttachmentFromChecklistTaskUseCase @Inject constructor(
    private val repository: ChecklistRepository
) {
    suspend operator fun invoke(taskId: String, fileId: String): Resource<Unit> =
        repository.removeAttachment(taskId, fileId)
}
