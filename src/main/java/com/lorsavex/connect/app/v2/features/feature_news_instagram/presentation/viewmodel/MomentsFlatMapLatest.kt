package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Re-filters whenever momentsFilterState changes; the paged types are cached in viewModelScope
 * before being mapped.
 */
private suspend fun FlowCollector<Any?>.momentsFlatMapLatest(viewModel: NewsViewModel, input: String) =
    emitAll(viewModel.newsUseCases.getMomentsType
            .execute(input).cachedIn(viewModel.viewModelScope)
        // Moment types are shown as filter options
        .map { data -> data.map { type -> FilterOption(id = type.id.orEmpty(), name = type.name.orEmpty()) } }
        .combine(viewModel.momentsFilterState) { data, filter ->
            data.filter { moment ->
                filter.none { it.isSelected }
                        || filter.filter { it.isSelected }.any { filter ->
                    filter.options.any {
                        // A moment is kept if any selected filter has an option matching its id
                        // or its name; with nothing selected, every moment is kept.
                        it.id == moment.id || it.name == moment.name
                    }
                }
            }
        })
