/*
 * Emits every value from the authors lookup for the given input, with each User in the paged data
 * turned into a FilterOption so authors can be offered as filter choices.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.paging.map
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * A null user id or name becomes an empty string.
 */
private suspend fun FlowCollector<Any?>.authorsFlatMapLatest(viewModel: NewsViewModel, input: String) =
    emitAll(viewModel.newsUseCases.getAuthors.execute(input)
        // Authors are shown as filter options
        .map { data -> data.map { user: User -> FilterOption(id = user.id.orEmpty(), name = user.name.orEmpty()) } })
