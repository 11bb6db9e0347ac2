/*
 * Adapts a flow of site paging data into filter option paging data. Each collection subscribes to
 * the upstream flow through a HotelsMappingCollector, which is given the downstream collector and
 * the view model.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterSiteModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotelsPagingFlow(
    private val upstream: Flow<PagingData<FilterSiteModel>>,
    private val viewModel: TeamOrganisationViewModel,
    ) : Flow<PagingData<FilterOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {
        upstream.collect(HotelsMappingCollector(collector,viewModel))
    }
}
