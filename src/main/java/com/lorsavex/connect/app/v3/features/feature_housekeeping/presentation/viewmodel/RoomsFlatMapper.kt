package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class RoomsFlatMapper(private val viewModel: HousekeepingViewModel) {
    suspend operator fun invoke(collector: FlowCollector<PagingData<HousekeepingRoomModel>>, state: BaseListFilterState) {
        // Local updates are dropped whenever a new filter state is loaded
        viewModel._updatedList.value = emptyList()
        // cachedIn comes before combine, so changes to updatedList merge into the cached pages
        // without asking the use case for a fresh load. The cache lives in the scope of this call.
        coroutineScope {
            val data = viewModel.getHouseKeepingRoomsUseCase.execute(state).cachedIn(this)
                .combine(
                    viewModel.updatedList,
                    listItemsCombiner()
                )
            collector.emitAll(data)
        }
    }
}
