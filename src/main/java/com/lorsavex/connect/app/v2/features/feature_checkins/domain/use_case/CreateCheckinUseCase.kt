/*
 * Creates a check-in through the repository and passes its result on, re-wrapping the error
 * message or the returned check-in in a fresh Resource.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository

import javax.inject.Inject

class CreateCheckinUseCase @Inject constructor(
    private val repository: CheckinsRepository
) {
    suspend operator fun invoke(checkin: Checkin): Resource<Checkin> {
        // A Success carrying null data throws NullPointerException at the !! rather than being
        // returned.
        return when (val resource = repository.createCheckin(checkin)
        ) {
            is Resource.Error -> Resource.Error(
                resource.errorMessage
            )
            is Resource.Success -> Resource.Success(resource.data!!)
        }
    }
}
