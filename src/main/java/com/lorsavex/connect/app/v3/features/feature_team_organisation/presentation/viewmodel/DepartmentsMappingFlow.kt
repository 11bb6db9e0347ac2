/*
 * Wraps a flow of department pages so that collecting it yields pages of filter options, routing
 * each emission through DepartmentsMappingCollector.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgDepartmentModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DepartmentsMappingFlow(
    private val upstream: Flow<PagingData<TeamOrgDepartmentModel>>
) : Flow<PagingData<FilterOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {
        // Each collect call starts its own collection of the upstream flow, and every page is
        // mapped as it is emitted.
        upstream.collect(DepartmentsMappingCollector(collector))
    }
}
