/*
 * Loads one page of competency templates as a PaginatedCompetency from the repository and wraps
 * the outcome in a new Resource, keeping only the message from an error.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository
import javax.inject.Inject

class GetCompetencyTemplatesUseCase @Inject constructor(
    private val repository: CheckinsRepository
) {
    /**
     * The repository decides how cursor and key pick the page, since both are passed on unchanged.
     */
    suspend operator fun invoke(cursor: String, key: String): Resource<PaginatedCompetency> {
        return when (val result = repository.getCompetencyTemplates(cursor, key)) {

            is Resource.Error -> {
                Resource.Error(result.errorMessage)
            }
            is Resource.Success -> {
                // Non-null data is required here, because a null throws NullPointerException.
                Resource.Success(result.data!!)
            }
        }
    }
}
