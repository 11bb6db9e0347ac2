/*
 * Adapts a stream of hotel pages into FilterOption pages. Each emitted value is cast to
 * PagingData<Hotel>, and every hotel is mapped by HotelFilterOptionMapper. The mapped page then
 * goes to the wrapped collector.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.flow.FlowCollector

internal class HotelPagingCollector<T>(
    private val collector: FlowCollector<PagingData<FilterOption>>,
    private val viewModel: ChecklistsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // HotelPagingFlow supplies PagingData<Hotel> values here, and this cast relies on that.
        val pagingData = value as PagingData<Hotel>

        val mapped = pagingData.map { hotel ->
            HotelFilterOptionMapper(viewModel).invoke(hotel)
        }

        collector.emit(mapped)
    }
}
