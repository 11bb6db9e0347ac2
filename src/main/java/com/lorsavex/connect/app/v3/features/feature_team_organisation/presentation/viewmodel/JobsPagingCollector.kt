/*
 * Turns each page of job models into filter options. A null name becomes an empty string, and an
 * option is selected when its id equals the jobId in the view model's filter state, read as each
 * item is mapped.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgJobModel

import kotlinx.coroutines.flow.FlowCollector

class JobsPagingCollector<T>(
    private val collector: FlowCollector<PagingData<FilterOption>>,
    private val viewModel: TeamOrganisationViewModel,
    ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes every upstream value is PagingData of TeamOrgJobModel.
        val data = (value as PagingData<TeamOrgJobModel>).map { it ->
            FilterOption(id = it.id,
                name = it.name?:"",
                isSelected = it.id == viewModel.teamOrgFilterState.value.jobId
            )
        }
        collector.emit(data)
    }
}
