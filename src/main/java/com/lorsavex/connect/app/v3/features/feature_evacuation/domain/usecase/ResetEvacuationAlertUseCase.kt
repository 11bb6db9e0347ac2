/*
 * Runs the repository call that resets the evacuation alert, the counterpart to
 * CreateEvacuationAlertUseCase. It takes no input and returns a Resource<Boolean>.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository
import javax.inject.Inject

class ResetEvacuationAlertUseCase @Inject constructor(private val evacuationRepository: EvacuationRepository) : BaseUseCase<Unit, Resource<Boolean>>() {
    /**
     * The repository result is returned untouched; this class keeps no alert state of its own.
     */
    override suspend fun executeUseCase(input: Unit): Resource<Boolean> {
        return evacuationRepository.resetAlertEvacuation()
    }
}
