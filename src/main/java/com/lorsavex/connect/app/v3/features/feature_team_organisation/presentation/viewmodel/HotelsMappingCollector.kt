/*
 * Adapts a collector so that each page of site models reaches the downstream collector as filter
 * options. Each option is marked selected when its id equals the hotel id in the view model's
 * current filter state, and the view model is held only to read that state.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter.TeamOrgPeopleListFilter
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterSiteModel

import kotlinx.coroutines.flow.FlowCollector

// Turns each page of sites into filter options, marking the one currently chosen in the filter state.
class HotelsMappingCollector<T>(
        private val downstream: FlowCollector<PagingData<FilterOption>>,
        private val viewModel: TeamOrganisationViewModel
) : FlowCollector<T> {
    /**
     * The filter state is cast to TeamOrgPeopleListFilter inside the per-item lambda, so each item
     * is compared against the state as it is when that item is mapped.
     */
    override suspend fun emit(value: T) {
        return downstream.emit(
                (value as PagingData<FilterSiteModel>).map {
                    // A null site name becomes an empty string. With hotelId 12, a site with id 12
                    // is selected and a site with id 4 is not.
                    FilterOption(
                            id = it.id,
                            name = it.name ?: "",
                            isSelected = (it.id == (viewModel.teamOrgFilterState.value as TeamOrgPeopleListFilter).hotelId)
                    )
                })
    }
}
