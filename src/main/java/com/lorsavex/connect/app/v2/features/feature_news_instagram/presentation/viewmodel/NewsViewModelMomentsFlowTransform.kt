package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

/**
 * Marks each option as selected when exactly one entry of the filter state shares its id.
 */
suspend fun momentsFlowTransform(
    data: PagingData<FilterOption>,
    filterState: Set<FilterOption>
): PagingData<FilterOption> = data.map { filterOption ->
    filterOption.copy(isSelected = filterState.filter { it.id == filterOption.id }.size == 1)
}
