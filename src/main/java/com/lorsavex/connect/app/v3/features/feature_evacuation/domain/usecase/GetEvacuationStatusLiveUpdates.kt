/*
 * Exposes evacuation status changes from the repository as a Flow of EvacStatusChanged events.
 * Unlike the Resource-returning use cases, its result is a stream rather than a single response.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.network.websocket.model.EvacStatusChanged
import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetEvacuationStatusLiveUpdates @Inject constructor(
    private val evacuationRepository: EvacuationRepository
) : BaseUseCase<Unit, Flow<EvacStatusChanged>>() {

         /**
          * The call returns the Flow object; status events reach a caller only while it collects
          * that flow.
          */
         override suspend fun executeUseCase(input: Unit): Flow<EvacStatusChanged> =
        evacuationRepository.getEvacuationStatusLiveUpdates()
}
