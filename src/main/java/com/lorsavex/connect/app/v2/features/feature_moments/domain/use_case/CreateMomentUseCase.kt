/*
 * Creates a moment through the repository and re-wraps the outcome, so callers get a Resource
 * whose success value is a non-null Moment.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.Moment
import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository
import javax.inject.Inject

class CreateMomentUseCase @Inject constructor(
    private val repository: MomentsRepository
) {

    suspend operator fun invoke(moment: Moment): Resource<Moment> {

        // A Success with null data throws NullPointerException at the !! rather than becoming an
        // Error, and an Error is rebuilt from its errorMessage alone.
        return when(val response = repository.createMoment(moment)) {

            is Resource.Success -> Resource.Success(response.data!!)

            is Resource.Error -> Resource.Error(response.errorMessage)
        }
    }
}
