/*
 * Asks CheckinsRepository for the department list and returns it in a fresh Resource, copying the
 * error message on failure and asserting non-null data on success.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository
import javax.inject.Inject

class GetDepartmentsUseCase @Inject constructor (
    private val repository: CheckinsRepository
) {
    suspend operator fun invoke() : Resource<List<Department>> {
        // The when has no else branch, so Error and Success must cover every Resource.
        return when(val resource = repository.getDepartments()) {
            is Resource.Error -> Resource.Error(resource.errorMessage)
            is Resource.Success -> Resource.Success(resource.data!!)
        }
    }
}
