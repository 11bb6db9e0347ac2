/*
 * Saves a concierge package by passing the model unchanged to
 * ConciergeRepository.saveConciergePackage and returning a Resource<Unit> that reports the outcome
 * without carrying data.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_concierge.data.repository.ConciergeRepository
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.ConciergePackageModel

import javax.inject.Inject

class SaveConciergePackageUseCase @Inject constructor(
    private val conciergeRepository: ConciergeRepository
) : BaseUseCase<ConciergePackageModel, Resource<Unit>>() {

    /**
     * The update use case has the same input and output types, so choosing the wrong one still
     * compiles.
     */
    override suspend fun executeUseCase(input: ConciergePackageModel): Resource<Unit> {
        return conciergeRepository.saveConciergePackage(input)
    }
}
