/*
 * Sends an update for a checklist's done, warning, note, tag identity and na fields to
 * ChecklistRepository, then rebuilds the reply as a Resource holding a String.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository
import javax.inject.Inject

class UpdateChecklistUseCase @Inject constructor(
    private val repository: ChecklistRepository
) {
    /**
     * Every argument is nullable and forwarded unchanged; an Error keeps only its message, while a
     * Success with null data throws at !!.
     */
    suspend operator fun invoke(
        id: String?,
        done: Boolean?,
        warning: Boolean?,
        note: String?,
        tagIdentity: String?,
        na: Boolean?
    ): Resource<String> =
        when (val response = repository.updateChecklist(id, done, warning, note, tagIdentity, na)) {
            is Resource.Error -> Resource.Error(response.errorMessage)
            is Resource.Success -> Resource.Success(response.data!!)
        }
}
