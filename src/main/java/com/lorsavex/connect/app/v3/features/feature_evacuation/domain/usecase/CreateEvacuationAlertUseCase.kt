/*
 * Wraps the repository call that raises an evacuation alert as a no-input use case. Callers run it
 * through the BaseUseCase entry point, like the other evacuation actions.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository
import javax.inject.Inject

class CreateEvacuationAlertUseCase @Inject constructor(
    private val evacuationRepository: EvacuationRepository
) : BaseUseCase<Unit, Resource<Boolean>>() {
    /**
     * The repository's Resource<Boolean> is returned unchanged; this layer adds no mapping or
     * error handling.
     */
    override suspend fun executeUseCase(input: Unit): Resource<Boolean> =
        evacuationRepository.createAlertEvacuation()
}
