/*
 * Holds the selected hotel id, an optional room list and the selected room for the location
 * filter.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.locations.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

data class AlkModalSiteFilterState(
    var selectedHotelId: String,
    var rooms: List<FilterOption>? = emptyList(),
    val selectedRoom: FilterOption? = null
)
