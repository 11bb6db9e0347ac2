/*
 * Forwards each page of filter options downstream after mapping every item with the transform that
 * momentsFlowItemMapper returns.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.flow.FlowCollector

class NewsViewModelMomentsFlowMapCollector<T>(

    private val collector: FlowCollector<PagingData<FilterOption>>
) : FlowCollector<PagingData<FilterOption>> {

    override suspend fun emit(value: PagingData<FilterOption>) {

        // The transform is obtained anew for each page, and paging's map applies it to items
        // lazily as they load.
        collector.emit(value.map(transform = momentsFlowItemMapper()))
    }
}
