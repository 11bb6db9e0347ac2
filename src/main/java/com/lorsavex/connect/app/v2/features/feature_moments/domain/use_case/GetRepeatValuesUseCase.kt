/*
 * Fetches the repeat values for moments from the repository and rebuilds the result as a new
 * Resource, so that an Error keeps only its message and a Success keeps its list asserted as
 * non-null.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository
import javax.inject.Inject

class GetRepeatValuesUseCase @Inject constructor(
    private val repository: MomentsRepository
) {
    suspend operator fun invoke(): Resource<List<CommonStructure>> {

        val response = repository.getRepeatValues()
        return when (response) {
            is Resource.Error -> {
                Resource.Error(response.errorMessage)
            }
            is Resource.Success -> {
                // A Success whose data is null throws a NullPointerException here instead of being
                // returned.
                Resource.Success(data = response.data!!)
            }
        }
    }
}
