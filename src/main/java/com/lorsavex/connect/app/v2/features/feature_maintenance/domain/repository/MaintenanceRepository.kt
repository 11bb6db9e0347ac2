/*
 * Declares the data contract for the maintenance feature. It offers two paged flows, rooms under a
 * RoomListFilter and hotels under a keyword, plus suspending one-shot calls that return a Resource
 * for dashboard items, checklists, task updates and not-completed rooms. Each use case in this
 * package forwards to exactly one of these methods.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.filter.RoomListFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceDashboardItem
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import kotlinx.coroutines.flow.Flow

interface MaintenanceRepository {

    /**
     * Returns a paged stream rather than a Resource; GetMaintenanceRoomsUseCase passes its
     * nullable filter straight through.
     */
    fun getConfigRooms(filter: RoomListFilter?): Flow<PagingData<RoomChecklist>>

    suspend fun getDashboardItems(filter: String?): Resource<List<MaintenanceDashboardItem>>

    suspend fun getChecklist(roomId: String): Resource<RoomChecklist>

    suspend fun updateTask(task: ChecklistTask, tagIdentity: String?): Resource<Unit>

    fun getHotelsPagingData(keyword: String?): Flow<PagingData<Hotel>>

    suspend fun getMaintenanceChecklistData(id: String): Resource<MaintenanceDashboardItem>
    suspend fun getNotCompletedRooms(configId: String): Resource<List<RoomChecklist>>
}
