/*
 * Updates a housekeeping room's status by passing a HousekeepingUpdateRoom request to the
 * repository and returning its Resource of Unit.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository.HousekeepingRepository
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingUpdateRoom

import javax.inject.Inject

class UpdateHouseKeepingRoomStatusUseCase @Inject constructor(
    private val houseKeepingRepository: HousekeepingRepository
) : BaseUseCase<HousekeepingUpdateRoom, Resource<Unit>>() {

    /**
     * Only the Resource itself comes back, with no result data, and the request is forwarded
     * without checks, so any validation must happen in the caller or the repository.
     */
    override suspend fun executeUseCase(input: HousekeepingUpdateRoom): Resource<Unit> {
        return houseKeepingRepository.updateHousekeepingRoomStatus(input)
    }
}
