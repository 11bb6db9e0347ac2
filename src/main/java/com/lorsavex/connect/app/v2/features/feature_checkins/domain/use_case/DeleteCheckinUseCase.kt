/*
 * Deletes the check-in with the given id through the repository and reduces the outcome to Unit,
 * keeping only the error message on failure.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository

import javax.inject.Inject

class DeleteCheckinUseCase @Inject constructor(
    private val repository: CheckinsRepository
) {
    suspend operator fun invoke(id: String): Resource<Unit> {
        // Any payload a Success carries is dropped, so callers learn only that the deletion
        // succeeded.
        return when (val resource = repository.deleteCheckins(id)) {
            is Resource.Error -> Resource.Error(
                resource.errorMessage
            )
            is Resource.Success -> Resource.Success(Unit)
        }
    }
}
