/*
 * Marks which option in a page of filter options matches the department chosen in the given
 * filter.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter.TeamOrgPeopleListFilter

internal fun departmentsPagingTransform(
    data: PagingData<FilterOption>, 
    selectedFilter: TeamOrgPeopleListFilter
): PagingData<FilterOption> {
    // Every item is copied with its flag recomputed, so earlier flags are replaced. With
    // departmentId 5, ids 3 and 5 give false and true.
    return data.map {
        it.copy(
            isSelected = it.id == selectedFilter.departmentId
        )
    }
}
