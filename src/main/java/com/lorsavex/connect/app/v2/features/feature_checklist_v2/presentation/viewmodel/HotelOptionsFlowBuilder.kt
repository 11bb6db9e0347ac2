/*
 * Builds the hotel option stream for a search query. It fetches hotel pages from getHotelsUseCase
 * and converts them to FilterOption pages through HotelPagingFlow. It caches those pages in this
 * call's scope and combines them with hotelFilterState, so a selection change updates isSelected
 * without reloading pages. The combined stream is sent into the caller's collector.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class HotelOptionsFlowBuilder(
    private val viewModel: ChecklistsViewModel
) : suspend (FlowCollector<PagingData<FilterOption>>, String) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<PagingData<FilterOption>>,
        query: String
    ) = coroutineScope {
        val source = viewModel.getHotelsUseCase.execute(query)

        // cachedIn ties the page cache to this coroutineScope, so the cache lasts only while this
        // call runs.
        val mapped = HotelPagingFlow(source, viewModel)
            .cachedIn(this)


        val combined = combine(
            flow = mapped,
            flow2 = viewModel.hotelFilterState,
            transform = HotelFilterPagingMapper()
        )

        collector.emitAll(combined)
        // Cancels the coroutines that the cache started once emitAll returns; coroutineScope waits
        // for its children, so without this it would not finish.
        coroutineContext.cancelChildren()
    }
}
