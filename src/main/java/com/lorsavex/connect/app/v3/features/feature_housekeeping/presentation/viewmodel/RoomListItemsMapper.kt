/*
 * Overlays locally updated rooms on a paged room list, indexing the updates by id once and
 * swapping in a room's updated copy when its id matches.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel

internal object RoomListItemsMapper {
    operator fun invoke(
        pagingData: PagingData<HousekeepingRoomModel>,
        updatedItems: List<HousekeepingRoomModel>,
    ): PagingData<HousekeepingRoomModel> {
        // For a duplicate id, the last update in the list wins.
        val updatedMap = updatedItems.associateBy { it.id }
        val lookup = UpdatedRoomLookup(updatedMap)
        return pagingData.map(lookup::invoke)
    }
}
