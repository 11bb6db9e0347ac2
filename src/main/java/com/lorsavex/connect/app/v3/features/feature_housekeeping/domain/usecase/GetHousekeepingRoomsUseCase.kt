/*
 * Streams paged housekeeping rooms for a list filter state, so the current filters decide which
 * rooms the repository pages through.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository.HousekeepingRepository
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetHousekeepingRoomsUseCase @Inject constructor(
    private val housekeepingRepository: HousekeepingRepository
) : BaseFlowUseCase<BaseListFilterState, PagingData<HousekeepingRoomModel>>(){
    /**
     * The whole filter state goes to the repository unchanged, and this class adds no filtering,
     * mapping or caching of its own, so any rule about which rooms match lives in the repository.
     */
    override fun executeUseCase(input: BaseListFilterState): Flow<PagingData<HousekeepingRoomModel>> {
        return housekeepingRepository.getHousekeepingRoomsPagingData(input)
    }
}
