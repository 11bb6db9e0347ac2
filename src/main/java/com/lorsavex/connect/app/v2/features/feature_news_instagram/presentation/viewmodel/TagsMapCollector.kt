/*
 * Wraps a downstream collector so that every PagingData of tags it receives is passed on with each
 * tag converted by tagToFilterOption.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.flow.FlowCollector

internal class TagsMapCollector<T>(
    private val unsafeFlow: FlowCollector<PagingData<FilterOption>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value is expected to be PagingData holding Tag items.
        unsafeFlow.emit((value as PagingData<Tag>).map(::tagToFilterOption))
    }

}
