/*
 * Re-derives the selected flag across a paged list of hotel filter options from the current hotel
 * filter.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.HotelFilter

/** Re-marks which hotel option is selected whenever the hotel filter changes. */
internal class HotelFilterTransform {
    /**
     * Options that do not match hotelId get isSelected false, which clears any earlier selection.
     */
    suspend operator fun invoke(data: PagingData<FilterOption>, filter: HotelFilter): PagingData<FilterOption> =
        data.map { it.copy(isSelected = it.id == filter.hotelId) }
}
