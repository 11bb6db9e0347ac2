/*
 * Marks an option selected only when its id equals the filter's hotelId; every other option is set
 * unselected. HotelFilterPagingMapper applies this to each item.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.HotelFilter

internal class SelectedHotelOptionMapper(
    private val filterState: HotelFilter
) : suspend (FilterOption) -> FilterOption {

    override suspend fun invoke(option: FilterOption): FilterOption {
        val isSelected = option.id == filterState.hotelId
        // copy keeps the id and name and replaces only isSelected, which also clears an earlier
        // true.
        return option.copy(isSelected = isSelected)
    }
}
