/*
 * Recomputes isSelected for every option in a page stream, against the given HotelFilter, using
 * SelectedHotelOptionMapper. Its signature matches the transform of combine.
 * HotelOptionsFlowBuilder therefore reruns it whenever either the pages or the filter state emit.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.HotelFilter

internal class HotelFilterPagingMapper :
    suspend (PagingData<FilterOption>, HotelFilter) -> PagingData<FilterOption> {

    override suspend fun invoke(
        data: PagingData<FilterOption>,
        filter: HotelFilter
    ): PagingData<FilterOption> {
        // Builds a new mapper for each item; it holds nothing but the filter.
        return data.map { option ->
            SelectedHotelOptionMapper(filter).invoke(option)
        }
    }
}
