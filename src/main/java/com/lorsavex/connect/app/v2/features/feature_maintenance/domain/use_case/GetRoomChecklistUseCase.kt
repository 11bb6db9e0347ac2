/*
 * Loads a room's checklist and, when it has two or more tasks, orders them by nOrder before
 * returning it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository
import javax.inject.Inject

class GetRoomChecklistUseCase @Inject constructor(
    private val repository: MaintenanceRepository
) {

    /**
     * Every branch returns the repository's own Resource object, so the new order only takes
     * effect through updateTasks. Null data or tasks fall to the elvis unchanged. The stable sort
     * turns nOrder 3,1,2 into 1,2,3 and keeps ties in repository order.
     */
    suspend operator fun invoke(roomId: String) = when (
        val apiData = repository.getChecklist(roomId)
    ) {
        is Resource.Error -> apiData
        is Resource.Success -> apiData.data?.tasks?.let { checklistTasks ->
            if (checklistTasks.size > 1) {
                // Sorts the tasks by nOrder, so the returned Resource carries ordered tasks.
                apiData.data?.updateTasks(checklistTasks.sortedBy { it.nOrder })
            }
            apiData
        } ?: apiData
    }

}
