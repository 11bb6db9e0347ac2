package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterSiteModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * cachedIn keeps the loaded pages in the scope of the current search, so collectors share them and
 * they last until that search is replaced or its collection ends.
 */
class HotelsFlatMapLatest(private val viewModel: TeamOrganisationViewModel) {

    // Loads the hotels for the given search value, caches them in the scope of this search
    // and combines them with the current filter state.
    suspend operator fun invoke(collector: FlowCollector<PagingData<FilterSiteModel>>, value: String) = coroutineScope {
        val hotels = viewModel.getHotelsUseCase.execute(value)
            .map { pagingData -> pagingData }
            .cachedIn(this)
        // The filter value is ignored. Each filter change re-emits the latest paging data, and
        // nothing is emitted until both flows have a value.
        collector.emitAll(
            hotels.combine(viewModel.teamOrgFilterState) { pagingData, _ -> pagingData }
        )
    }
}
