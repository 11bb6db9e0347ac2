/*
 * Loads the jobs of one department as filter options and caches their pages in this call's scope.
 * Each time teamOrgFilterState emits, only the option whose id equals the filter's jobId is marked
 * selected, and each result goes to the collector.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

suspend fun TeamOrganisationViewModel.jobsFlatMapLatest(collector: FlowCollector<Any?>, departmentId: String) {
    getJobsUseCase.execute(departmentId)
        .let { data ->
            coroutineScope {
            combine(
                JobsPagingFlow(data, this@jobsFlatMapLatest)
                    .cachedIn(this),
                teamOrgFilterState
            ) { data, filter ->
                // Re-mark the selected job whenever the filter changes
                data.map { it ->
                    it.copy(
                        isSelected = it.id == filter.jobId
                    )

                } }
                .let {
                    // Suspends until the combined flow ends or the calling coroutine is cancelled.
                    collector.emitAll(it)
                }
            }
        }

}
