/*
 * Gives callers the live stream of clock status updates that ActionCableRepository exposes,
 * through the shared BaseUseCase entry point.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_maintab.repository.ActionCableRepository
import com.lorsavex.connect.app.v2.sockets.MyClockStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetClockStatusUpdatesUseCase @Inject constructor(private val actionCableRepository: ActionCableRepository) : BaseUseCase<Unit, Flow<MyClockStatus>>() {

    /**
     * The Unit input is ignored, and the repository's flow is returned with no mapping or
     * filtering.
     */
    override suspend fun executeUseCase(input: Unit): Flow<MyClockStatus> = actionCableRepository.liveClockStatus
}
