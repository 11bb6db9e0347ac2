/*
 * Fetches the check-in core competency list from CheckinsRepository and rewraps it, copying the
 * error message on failure and asserting non-null data on success.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository
import javax.inject.Inject

class GetCoreCompetenciesUseCase @Inject constructor (
    private val repository: CheckinsRepository
) {
    suspend operator fun invoke() : Resource<List<CheckinCoreCompetency>> {
        // A Success holding null data throws NullPointerException at the !! instead of being
        // returned.
        return when(val resource = repository.getCoreCompetencies()) {
            is Resource.Error -> Resource.Error(resource.errorMessage)
            is Resource.Success -> Resource.Success(resource.data!!)
        }
    }
}
