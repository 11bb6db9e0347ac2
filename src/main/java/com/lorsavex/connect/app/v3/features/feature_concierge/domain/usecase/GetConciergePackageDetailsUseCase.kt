/*
 * Fetches a single concierge package by its string input: the input is passed straight to
 * ConciergeRepository and its Resource result is returned unchanged.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_concierge.data.repository.ConciergeRepository
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.ConciergePackageModel

import javax.inject.Inject

class GetConciergePackageDetailsUseCase @Inject constructor(
    private val conciergeRepository: ConciergeRepository
) : BaseUseCase<String, Resource<ConciergePackageModel>>() {

    /**
     * No check or mapping happens here, so empty input or failures are handled entirely by the
     * repository's Resource.
     */
    override suspend fun executeUseCase(input: String): Resource<ConciergePackageModel> {
        return conciergeRepository.getConciergePackageDetails(input)
    }
}
