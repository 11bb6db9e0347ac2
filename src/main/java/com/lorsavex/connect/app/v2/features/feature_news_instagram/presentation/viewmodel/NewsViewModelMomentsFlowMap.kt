/*
 * Wraps a paging flow of filter options so that each page the upstream emits passes through the
 * moments item mapper before it reaches the downstream collector.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewsViewModelMomentsFlowMap(

    private val upstream: Flow<PagingData<FilterOption>>
) : Flow<PagingData<FilterOption>> {

    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {

        // Nothing is requested upstream until collect is called, and pages are forwarded one at a
        // time in the order they arrive.
        upstream.collect {

            NewsViewModelMomentsFlowMapCollector<PagingData<FilterOption>>(
                    collector
            ).emit(it)
        }
    }
}
