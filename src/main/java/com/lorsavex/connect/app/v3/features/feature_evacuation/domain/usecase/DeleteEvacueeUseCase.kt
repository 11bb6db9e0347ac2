/*
 * Removes an evacuee record by passing the two IDs from DeleteEvacueeUseCaseInput to the
 * repository. The Resource<Boolean> it returns is handed back unchanged.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository
import javax.inject.Inject

class DeleteEvacueeUseCase @Inject constructor(
    private val evacuationRepository: EvacuationRepository
) : BaseUseCase<DeleteEvacueeUseCaseInput, Resource<Boolean>>() {
    /**
     * Both nullable IDs go through untouched, so any rule about which ID identifies the record is
     * left to the repository.
     */
    override suspend fun executeUseCase(input: DeleteEvacueeUseCaseInput): Resource<Boolean> =
        evacuationRepository.deleteEvacuee(input.userID, input.visitorID)

}
