/*
 * Loads a checklist by id and, on success, orders its tasks by ascending nOrder before returning
 * the same Resource.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.LogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.repository.ChecklistRepository
import javax.inject.Inject

class GetChecklistUseCase @Inject constructor(
    private val repository: ChecklistRepository
) {

    suspend operator fun invoke(checklistId: String): Resource<LogbooksChecklist> {
        val response = repository.getChecklist(checklistId)
        // An error, or a success with null data, passes through unchanged.
        when (response) {
            is Resource.Success -> response.data?.apply {
                this.tasks?.apply {
                    // Zero or one task needs no sorting. For example, nOrder values 3, 1, 2 become
                    // 1, 2, 3, and tasks with equal values keep their order.
                    if (this.size > 1)
                        updateTasks(sortedBy { it.nOrder })
                }
            }
            is Resource.Error -> { }
        }
        return response
    }

}
