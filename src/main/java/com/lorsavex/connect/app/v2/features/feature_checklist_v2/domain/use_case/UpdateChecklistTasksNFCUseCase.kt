/*
 * Records an NFC identity against a checklist task by passing the task and identity to
 * ChecklistRepository.updateTaskNfc.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository
import javax.inject.Inject

class UpdateChecklistTasksNFCUseCase @Inject constructor(
    private val repository: ChecklistRepository
) {
    /**
     * The repository's Resource is returned unchanged, so the caller must tell success from error
     * itself.
     */
    suspend operator fun invoke(task: ChecklistTask, identity: String): Resource<Unit> =
        repository.updateTaskNfc(task, identity)
}
