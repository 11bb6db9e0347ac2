/*
 * Turns a flow of tag pages into a flow of filter-option pages, wrapping each collector in
 * TagsMapCollector to convert every emission.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TagsMappedFlow(private val source: Flow<PagingData<Tag>>) :
    Flow<PagingData<FilterOption>> {

    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {
        // Each collect call collects the source anew.
        source.collect(TagsMapCollector(collector))
    }
}
