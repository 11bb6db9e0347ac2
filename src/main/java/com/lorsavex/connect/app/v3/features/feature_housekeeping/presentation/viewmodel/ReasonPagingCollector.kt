/*
 * Forwards each upstream PagingData downstream after copying every reason option to keep only id
 * and name, unselected.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.flow.FlowCollector

class ReasonPagingCollector(
    private val downstream: FlowCollector<PagingData<FilterOption>>
) : FlowCollector<PagingData<FilterOption>> {
    override suspend fun emit(value: PagingData<FilterOption>) {
        // A null name becomes an empty string in the copy.
        downstream.emit(value.map(ReasonOptionCopy::invoke))
    }
}
