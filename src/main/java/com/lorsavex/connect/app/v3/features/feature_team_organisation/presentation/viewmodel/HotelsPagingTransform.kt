/*
 * Recomputes the selection flag of each option in a page against the hotel id in the given filter.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter.TeamOrgPeopleListFilter

internal fun hotelsPagingTransform(
    data: PagingData<FilterOption>,
    selectedFilter: TeamOrgPeopleListFilter
): PagingData<FilterOption> {
    // The flag is overwritten on every copy, so running this on a page built by
    // HotelsMappingCollector replaces the flag that collector set.
    return data.map {
        it.copy(
            isSelected = it.id == selectedFilter.hotelId
        )
    }
}
