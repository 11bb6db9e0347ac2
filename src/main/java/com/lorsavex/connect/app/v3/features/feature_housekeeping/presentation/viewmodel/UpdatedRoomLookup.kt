package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel

internal class UpdatedRoomLookup(
    private val updatedMap: Map<String?, HousekeepingRoomModel>
) {
    // Prefers the locally updated room over the paged one when ids match
    operator fun invoke(
        item: HousekeepingRoomModel
    ): HousekeepingRoomModel {
        // With an empty map, every room passes through exactly as paged.
        return updatedMap[item.id] ?: item
    }
}
