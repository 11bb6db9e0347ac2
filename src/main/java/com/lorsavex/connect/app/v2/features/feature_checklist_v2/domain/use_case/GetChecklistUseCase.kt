/*
 * Forwards nine filter and paging arguments unchanged to ChecklistRepository.getMyChecklists and
 * re-wraps its result. An error becomes a new Error with the same message, and a success becomes a
 * new Success with the same data.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.ChecklistFrequency
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.PaginatedChecklists
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistDueDateFilter
import java.util.Date
import javax.inject.Inject

class GetChecklistUseCase @Inject constructor(
    private val repository: ChecklistRepository
) {
    suspend operator fun invoke(
        hotel: String?,
        categoryFilter: String?,
        configFilter: String?,
        frequency: ChecklistFrequency?,
        dateFilter: Date?,
        checklistFilter: ChecklistDueDateFilter?,
        cursor: String?,
        isHistory: Boolean?,
        keyword: String?

    ): Resource<PaginatedChecklists> {
        val response = repository.getMyChecklists(
            hotel = hotel,
            categoryFilter = categoryFilter,
            configFilter = configFilter,
            frequency = frequency,
            dateFilter = dateFilter,
            checklistFilter = checklistFilter,
            cursor = cursor,
            isHistory = isHistory,
            keyword = keyword
        )
        // The when is used as a value without an else, so it compiles only while Error and Success
        // are the only Resource subtypes; a new subtype needs a branch here.
        return when (response) {
            is Resource.Error -> {
                Resource.Error(response.errorMessage)
            }

            is Resource.Success -> {
                // Requires Success to hold non-null data, since !! throws otherwise.
                Resource.Success(response.data!!)
            }
        }
    }
}
