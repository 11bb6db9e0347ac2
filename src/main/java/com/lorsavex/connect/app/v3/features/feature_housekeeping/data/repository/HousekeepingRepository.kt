/*
 * Declares the housekeeping data contract: paged flows feed the category and reason pickers and
 * the room list, while one-shot suspend calls read duty state or a single room and send task
 * completion or status changes, each result wrapped in a Resource.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.CompleteTask
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingUpdateRoom
import kotlinx.coroutines.flow.Flow

interface HousekeepingRepository {

    /**
     * The filter text may be null, and the same signature is shared by the reason list below.
     */
    fun getCategoriesPagingData(filter: String?): Flow<PagingData<FilterOption>>

    fun getReasonsPagingData(filter: String?): Flow<PagingData<FilterOption>>

    /**
     * Rooms are narrowed by a whole BaseListFilterState rather than a single text filter.
     */
    fun getHousekeepingRoomsPagingData(input: BaseListFilterState): Flow<PagingData<HousekeepingRoomModel>>

    suspend fun getUserOnDuty(): Resource<Boolean>

    suspend fun completeTask(
        input: CompleteTask,
    ): Resource<Unit>

    suspend fun getHousekeepingRoom(roomId: String): Resource<HousekeepingRoomModel>

    suspend fun updateHousekeepingRoomStatus(
        data: HousekeepingUpdateRoom
    ): Resource<Unit>

}
