/*
 * Fetches one page of checklist categories from ChecklistRepository for an optional date and
 * paging cursor, then rebuilds the result so an error's message passes through and success data
 * comes back non-null.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.PaginatedCategories
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository
import java.util.Date
import javax.inject.Inject

class GetChecklistsCategoriesUseCase @Inject constructor(
    private val repository: ChecklistRepository
) {
    /**
     * A Success whose data is null makes !! throw NullPointerException instead of returning a
     * Resource.
     */
    suspend operator fun invoke(date: Date?, cursor: String?): Resource<PaginatedCategories> =
        when (val response = repository.getMyChecklistsCategories(date, cursor)) {
            is Resource.Error -> Resource.Error(response.errorMessage)
            is Resource.Success -> Resource.Success(response.data!!)
        }
}
