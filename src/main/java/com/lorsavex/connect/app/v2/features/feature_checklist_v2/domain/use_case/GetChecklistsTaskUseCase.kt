/*
 * Loads a checklist with its tasks by an optional id through ChecklistRepository, passing the
 * repository's error message on unchanged or returning the checklist as non-null success data.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository
import javax.inject.Inject

class GetChecklistsTaskUseCase @Inject constructor(
    private val repository: ChecklistRepository
) {
    /**
     * Because the result is rebuilt, a Success carrying null data throws at !! rather than
     * reaching the caller.
     */
    suspend operator fun invoke(checklistId: String?): Resource<MyChecklist> =
        when (val response = repository.getChecklistTasks(checklistId)) {
            is Resource.Error -> Resource.Error(response.errorMessage)
            is Resource.Success -> Resource.Success(response.data!!)
        }
}
