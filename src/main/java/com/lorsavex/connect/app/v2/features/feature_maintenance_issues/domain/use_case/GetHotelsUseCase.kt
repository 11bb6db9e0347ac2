/*
 * Fetches hotels from the repository and builds a new Resource from the result rather than passing
 * it through.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository

import javax.inject.Inject

class GetHotelsUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository
) {
    suspend operator fun invoke() : Resource<List<Hotel>> {
        val response = repository.getHotels()
        // An Error keeps only its errorMessage, and a Success is rewrapped with its data asserted
        // non-null.
        return when(response) {
            is Resource.Error -> Resource.Error(response.errorMessage)
            is Resource.Success -> Resource.Success(response.data!!)
        }
    }

}
