/*
 * Sends a check-in and its ID to CheckinsRepository.performCheckin and returns the repository's
 * Checkin in a new Resource, keeping only the error message on failure.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository
import javax.inject.Inject

class PerformCheckinUseCase @Inject constructor (
    private val repository: CheckinsRepository
) {
    suspend operator fun invoke(
        checkinID: String,
        checkin: Checkin
    ) : Resource<Checkin> {
        // Success data is asserted with !!, so a null Checkin from the repository throws here.
        return when(val resource = repository.performCheckin(
            checkinID, checkin
        )) {
            is Resource.Error -> Resource.Error(resource.errorMessage)
            is Resource.Success -> Resource.Success(resource.data!!)
        }
    }
}
