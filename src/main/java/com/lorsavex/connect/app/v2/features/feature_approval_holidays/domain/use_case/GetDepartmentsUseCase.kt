/*
 * Loads the department list from ApprovalHolidaysRepository and rewraps it as a Resource holding a
 * non-null list.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository
import javax.inject.Inject

class GetDepartmentsUseCase @Inject constructor(
    private val repository: ApprovalHolidaysRepository
) {
    suspend operator fun invoke(): Resource<List<Department>> {
        val response = repository.getDepartments()

        // The when needs no else because it covers both Resource cases, and a Success with null
        // data throws at the !! instead of reaching the caller.
        return when (response) {
            is Resource.Error -> Resource.Error(response.errorMessage)
            is Resource.Success -> Resource.Success(response.data!!)
        }
    }
}
