/*
 * Deletes a moment by id and returns the repository's Resource as it is, leaving success and error
 * handling to the caller.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository
import javax.inject.Inject

class DeleteMomentUseCase @Inject constructor(
    private val repository: MomentsRepository
) {

    suspend operator fun invoke(id: String): Resource<Unit> {
        return repository.deleteMoment(id)
    }
}
