/*
 * Wraps a Flow of hotel pages as a Flow of FilterOption pages. Collecting it collects the source
 * through a HotelPagingCollector, which maps each page and hands it to the caller's collector. No
 * mapping happens until something collects.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotelPagingFlow(
    private val source: Flow<PagingData<Hotel>>,
    private val viewModel: ChecklistsViewModel
) : Flow<PagingData<FilterOption>> {

    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {
        source.collect(
            HotelPagingCollector(collector, viewModel)
        )
    }
}
