/*
 * Fetches the current evacuation list as a one-off request rather than a stream. It takes no input
 * and returns the repository's Resource<EvacuationList> without filtering or reshaping it.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model.EvacuationList
import javax.inject.Inject

class GetEvacuatedUserListUseCase @Inject constructor(
    private val evacuationRepository: EvacuationRepository
) : BaseUseCase<Unit, Resource<EvacuationList>>() {
    /**
     * Callers read success or failure from the Resource wrapper; nothing is cached here, so each
     * run asks the repository again.
     */
    override suspend fun executeUseCase(input: Unit): Resource<EvacuationList> =
        evacuationRepository.getEvacuationList()
}
