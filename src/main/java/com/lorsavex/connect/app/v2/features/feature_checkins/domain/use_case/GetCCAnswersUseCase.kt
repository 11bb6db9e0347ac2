/*
 * Fetches the list of CCAnswer items from the repository and wraps the outcome in a fresh
 * Resource, passing an error on by its message alone.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CCAnswer
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository
import javax.inject.Inject

class GetCCAnswersUseCase @Inject constructor(
    private val repository: CheckinsRepository
) {
    suspend operator fun invoke(): Resource<List<CCAnswer>> {
        // A Success must carry non-null data, because a null there throws NullPointerException at
        // the unwrap instead of returning.
        return when (val result = repository.getCCAnswers()) {
            is Resource.Error -> Resource.Error(result.errorMessage)
            is Resource.Success -> Resource.Success(result.data!!)
        }

    }
}
