/*
 * Adapts a flow of job model paging data into filter option paging data. Each collection
 * subscribes to the upstream flow through a JobsPagingCollector, which maps every emission before
 * passing it to the downstream collector.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgJobModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JobsPagingFlow(
    private val upstream: Flow<PagingData<TeamOrgJobModel>>,
    private val viewModel: TeamOrganisationViewModel,
    ) : Flow<PagingData<FilterOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {
        upstream.collect(JobsPagingCollector(collector,viewModel))
    }
}
