/*
 * Adds an evacuee record by passing the two IDs from CreateEvacueeUseCaseInput to the repository.
 * The Resource<Boolean> it returns is handed back as is.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository
import javax.inject.Inject

class CreateEvacueeUseCase @Inject constructor(
    private val evacuationRepository: EvacuationRepository
) : BaseUseCase<CreateEvacueeUseCaseInput, Resource<Boolean>>() {
    /**
     * Both IDs are nullable and forwarded exactly as given, so whether one or both are set is left
     * to the repository.
     */
    override suspend fun executeUseCase(input: CreateEvacueeUseCaseInput): Resource<Boolean> =
        evacuationRepository.createEvacuee(input.userID, input.visitorID)

}
