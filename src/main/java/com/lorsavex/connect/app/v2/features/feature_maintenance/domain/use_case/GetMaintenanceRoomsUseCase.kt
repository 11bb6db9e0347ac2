/*
 * Supplies the paged room checklists: executeUseCase forwards the optional RoomListFilter to
 * MaintenanceRepository.getConfigRooms and returns its flow unchanged, so any filtering by that
 * filter is left to the repository.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.filter.RoomListFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMaintenanceRoomsUseCase @Inject constructor(
    val repository: MaintenanceRepository
) : BaseFlowUseCase<RoomListFilter?, PagingData<RoomChecklist>>() {

    override fun executeUseCase(input: RoomListFilter?): Flow<PagingData<RoomChecklist>> = repository.getConfigRooms(input)

}
