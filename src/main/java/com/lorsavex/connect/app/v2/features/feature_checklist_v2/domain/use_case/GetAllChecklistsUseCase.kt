/*
 * Loads checklists for a date with a null frequency and returns a Resource typed for
 * ChecklistGroup lists, passing an error on by its message.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.ChecklistGroup
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository
import java.util.Date
import javax.inject.Inject

class GetAllChecklistsUseCase @Inject constructor(
    private val repository: ChecklistRepository
) {
    suspend operator fun invoke(date: Date): Resource<List<ChecklistGroup>> {
        val response = repository.getCheckListsByFrequency(date, null)
        return when (response) {
            is Resource.Error -> {
                Resource.Error(response.errorMessage)
            }

            is Resource.Success -> {
                // Relies on Success holding non-null data. Drops checklists whose frequency is
                // null, then groups the rest, so frequencies A, A, B yield key A with two items
                // and key B with one.
                val groupped = response.data!!.filter { it.frequency != null }.groupBy { it.frequency }

                // The grouping result is not turned into ChecklistGroup items; an empty list is returned.
                Resource.Success(emptyList())
            }
        }
    }
}
