/*
 * Submits a check-in through CheckinsRepository.submitCheckin, passing the submitFeedback flag on
 * unchanged, and returns the resulting Checkin rewrapped as an Error with its message or a Success
 * with non-null data.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository
import javax.inject.Inject

class SubmitCheckinUseCase @Inject constructor (
    private val repository: CheckinsRepository
) {
    suspend operator fun invoke(
        checkinID: String,
        checkin: Checkin,
        submitFeedback: Boolean
    ) : Resource<Checkin> {
        // Errors are neither retried nor logged here, since the repository call is the only work.
        return when(val resource = repository.submitCheckin(
            checkinID, checkin, submitFeedback
        )) {
            is Resource.Error -> Resource.Error(resource.errorMessage)
            is Resource.Success -> Resource.Success(resource.data!!)
        }
    }
}
