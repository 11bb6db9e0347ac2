/*
 * Fetches a single moment by id and re-wraps the result while keeping its data nullable.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.Moment
import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository
import javax.inject.Inject

class GetMomentUseCase @Inject constructor(
    private val repository: MomentsRepository
) {

    suspend operator fun invoke(id: String): Resource<Moment?> {

        // There is no !! here, so a Success with null data reaches the caller as Success(null). An
        // Error is rebuilt from its errorMessage alone.
        return when(val response = repository.getMoment(id)) {

            is Resource.Success -> Resource.Success(response.data)

            is Resource.Error -> Resource.Error(response.errorMessage)
        }
    }
}
