/*
 * Builds the paged list of maintenance reasons that match a filter keyword as single-selection
 * filter options and streams it to a collector. Each option's active flag is not taken from the
 * pages. It is recomputed from the view model's issue state, so a change to that state re-maps the
 * loaded pages instead of reloading them.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.feature_maintenance_issues.presentation.viewmodel.ReasonListFilter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ReasonsFlatMapTransform(
    private val viewModel: MaintenanceIssuesViewModel
) {
    suspend fun invoke(
        collector: FlowCollector<PagingData<FilterOption>>,
        filter: ReasonListFilter
    ) {
        // The reasons flow is built on the IO dispatcher, then emitted from the caller's context
        val reasons: Flow<PagingData<FilterOption>> = withContext(Dispatchers.IO) {
            // A null keyword is sent as an empty string. cachedIn keeps the loaded pages in
            // viewModelScope, so combine can re-map them on every state change. isActive comes
            // from the first state reason whose name equals the option label: an active reason
            // "Leak" marks the option labelled "Leak" active, and no match gives false.
            viewModel.issuesUseCases.getMaintenanceIssuesReasons
                .execute(filter.keyword.orEmpty())
                .map { paginable ->
                    paginable.map { item ->
                        FilterOption(
                            id = item.id,
                            label = item.name,
                            isActive = false,
                            actionType = FilterActionType.SINGLE_SELECTION
                        )
                    }
                }
                .cachedIn(viewModel.viewModelScope)
                .combine(viewModel.maintenanceIssuesState) { paginable, state ->
                    paginable.map { option ->
                        option.copy(
                            isActive = state.reasons.find { reason -> reason.name == option.label }?.isActive
                                ?: false
                        )
                    }
                }
        }
        collector.emitAll(reasons)
    }
}
