/*
 * Acts as a cold flow of filter options over a source of status pages. Each collect collects the
 * source once, through a new collector that converts every page.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterHousekeepingStatusModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomStatusesFlow(
    private val source: Flow<PagingData<FilterHousekeepingStatusModel>>,
    private val viewModel: HousekeepingViewModel) : Flow<PagingData<FilterOption>> {

    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {
        // The source is collected in the caller's coroutine, so cancelling the caller stops it.
        source.collect(RoomStatusesCollector(collector, viewModel))
    }
}
