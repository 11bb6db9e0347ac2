/*
 * Fetches a single housekeeping room by a string key, forwarding it to the repository and
 * returning its Resource result.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository.HousekeepingRepository
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel

import javax.inject.Inject

class GetHouseKeepingRoomUseCase @Inject constructor(
    private val houseKeepingRepository: HousekeepingRepository
) : BaseUseCase<String, Resource<HousekeepingRoomModel>>() {

    /**
     * Unlike the paged use cases, this one takes a non-null String, but it is not validated, so an
     * empty string reaches the repository as is.
     */
    override suspend fun executeUseCase(input: String): Resource<HousekeepingRoomModel> {
        return houseKeepingRepository.getHousekeepingRoom(input)
    }
}
