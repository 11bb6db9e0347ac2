/*
 * Passes a checklist task update straight to the maintenance repository and returns its Resource
 * result unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository
import javax.inject.Inject

class UpdateRoomTaskUseCase @Inject constructor(
    private val repository: MaintenanceRepository
) {
    /**
     * As an invoke operator it is called like a function, and a null tagIdentity is passed through
     * as is.
     */
    suspend operator fun invoke(task: ChecklistTask, tagIdentity: String?): Resource<Unit> {
        return repository.updateTask(task, tagIdentity)
    }
}
