/*
 * Looks up one user's evacuation details. The String it is run with is passed straight to the
 * repository, and the Resource<EvacuationUserModel> comes back unchanged.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model.EvacuationUserModel
import javax.inject.Inject

class GetUserDetailsUseCase @Inject constructor(
    private val evacuationRepository: EvacuationRepository
) : BaseUseCase<String, Resource<EvacuationUserModel>>() {

    /**
     * No check is made on the String, so an empty or unknown value goes to getUserDetails as is,
     * and its outcome arrives in the Resource.
     */
    override suspend fun executeUseCase(input: String): Resource<EvacuationUserModel> {
        return evacuationRepository.getUserDetails(input)
    }
}
