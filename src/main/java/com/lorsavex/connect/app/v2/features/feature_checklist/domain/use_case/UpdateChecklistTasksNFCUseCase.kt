/*
 * Passes the task and NFC identity straight to the repository's updateTaskNfc and returns its
 * Resource, with no checks or mapping of its own.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.repository.ChecklistRepository
import javax.inject.Inject

class UpdateChecklistTasksNFCUseCase @Inject constructor(
    private val repository: ChecklistRepository
) {

    suspend operator fun invoke(task: ChecklistTask, identity: String): Resource<Unit> {
        return repository.updateTaskNfc(task, identity)
    }

}
