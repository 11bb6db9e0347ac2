package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import androidx.paging.cachedIn

import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.Input
import com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_status.viewmodel.AlkModalHousekeepingStatusFilterState

import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.PagingData
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.coroutineScope

class RoomStatusesFlatMapper(private val viewModel: HousekeepingViewModel) {
    suspend operator fun invoke(collector: FlowCollector<PagingData<FilterOption>>, state: AlkModalHousekeepingStatusFilterState) {
        // Site and keyword are read from baseFilterListState at call time, not from the state
        // argument. The raw pages are cached, then mapped to options, and the options are cached
        // again, both in this call's scope, so the next state cancels them.
        coroutineScope {
            val data = viewModel.getFilterHousekeepingStatusesUseCase
                .execute(
                    Input(
                        // Without a selected site the current user's hotel is used
                        viewModel.baseFilterListState.value
                            .siteFilter.firstOrNull()?.id ?: UserSession.currentUser.hotel?.id ?: "",
                        viewModel.baseFilterListState.value.keywordFilter
                    )
                ).cachedIn(this)
                .let { RoomStatusesFlow(it, viewModel) }
                .cachedIn(this)
            collector.emitAll(data)
        }
    }
}
