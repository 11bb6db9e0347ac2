/*
 * Turns one housekeeping status model into a filter option, using an empty label when the name is
 * null. The option is marked selected only when its id equals the selectedStatusId in the room
 * status state.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterHousekeepingStatusModel

class RoomStatusFilterOptionMapper(private val viewModel: HousekeepingViewModel) {
    suspend fun map(model: FilterHousekeepingStatusModel) =
        FilterOption(
            model.id,
            model.name ?: "",
            model.id == viewModel._roomStatusesState.value.selectedStatusId,
            model.colour
        )
}
