/*
 * Wraps a paged category option flow so every page reaches the collector with its options rebuilt
 * unselected by CategoryPagingCollector.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryOptionsFlow(
    private val upstream: Flow<PagingData<FilterOption>>
) : Flow<PagingData<FilterOption>> {
    override suspend fun collect(collector: FlowCollector<PagingData<FilterOption>>) {
        // Each collect opens its own upstream collection, and nothing is shared between
        // collectors.
        upstream.collect(CategoryPagingCollector(collector))
    }
}
