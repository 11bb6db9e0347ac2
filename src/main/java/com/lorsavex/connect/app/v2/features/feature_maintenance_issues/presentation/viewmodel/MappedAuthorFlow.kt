/*
 * Exposes a paged user flow as a flow of author filter options. Each collection starts a
 * collection of the upstream flow and routes every page through MappedAuthorCollector, which does
 * the per-user mapping.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedAuthorFlow(
    private val upstream: Flow<PagingData<User>>,
    private val viewModel: MaintenanceIssuesViewModel
) :
    Flow<PagingData<FilterOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {
        upstream.collect(MappedAuthorCollector(collector, viewModel))
    }
}
