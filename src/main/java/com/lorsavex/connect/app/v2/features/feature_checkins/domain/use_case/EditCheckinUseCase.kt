/*
 * Runs a checkin edit through the repository and reduces the outcome to plain success or failure
 * with no payload, so callers learn only whether the edit went through.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository
import javax.inject.Inject

class EditCheckinUseCase @Inject constructor(
    private val repository: CheckinsRepository
) {
    suspend operator fun invoke(checkin: Checkin): Resource<Unit> {
        // Any payload the repository returns on success is dropped, and an error keeps only its
        // message.
        return when (val result = repository.editCheckins(checkin)) {
            is Resource.Error -> Resource.Error(result.errorMessage)
            is Resource.Success -> Resource.Success(Unit)
        }

    }
}
