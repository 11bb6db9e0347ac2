/*
 * Turns one Hotel into a FilterOption that carries its id and name. The option is marked selected
 * when its id matches the hotelId in the view model's hotel filter state.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class HotelFilterOptionMapper(
    private val viewModel: ChecklistsViewModel
) : suspend (Hotel) -> FilterOption {

    override suspend fun invoke(hotel: Hotel): FilterOption {
        val id = hotel.id
        // A null name becomes an empty string, so the option always gets a name.
        val name = hotel.name ?: ""
        // Reads the filter state once, when the item is mapped; SelectedHotelOptionMapper
        // recomputes the selection later.
        val isSelected = hotel.id == viewModel.hotelFilterState.value.hotelId

        return FilterOption(
            id = id,
            name = name,
            isSelected = isSelected
        )
    }
}
