/*
 * Loads the department list from the repository and re-wraps it, so callers receive a Resource
 * whose success value is a non-null list.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository
import javax.inject.Inject

class GetDepartmentsUseCase @Inject constructor(
    private val repository: MomentsRepository
) {

    suspend operator fun invoke(): Resource<List<Department>> {

        // When data is null, the !! throws NullPointerException instead of yielding an Error, and
        // an Error passes on only its errorMessage.
        return when(val response = repository.getDepartments()) {

            is Resource.Success -> Resource.Success(response.data!!)

            is Resource.Error -> Resource.Error(response.errorMessage)
        }
    }
}
