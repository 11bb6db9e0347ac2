/*
 * Holds the housekeeping-area filter's selection: the chosen area id, the listed area options and
 * the picked area option.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_area.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

data class AlkModalHousekeepingAreaFilterState(
    var selectedAreaId: String,
    var areas: List<FilterOption>? = emptyList(),
    val selectedArea: FilterOption? = null
)
