/*
 * Exposes evacuee record updates from the repository as a Flow of EvacueeData. A screen can follow
 * changes as they arrive instead of refetching the list.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.network.websocket.model.EvacueeData
import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetEvacueeRecordsLiveUpdatesUseCase @Inject constructor(
    private val evacuationRepository: EvacuationRepository
) : BaseUseCase<Unit, Flow<EvacueeData>>() {

    /**
     * Only the Flow is returned here; records are delivered while the caller collects it, and no
     * buffering or filtering is added.
     */
    override suspend fun executeUseCase(input: Unit): Flow<EvacueeData> =
        evacuationRepository.getEvacueeRecordLiveUpdates()
}
