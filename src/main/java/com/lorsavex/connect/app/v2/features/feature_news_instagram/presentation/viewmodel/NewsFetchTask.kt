/*
 * Loads the first page of news for the view model's current filters and writes the result back
 * into the view model's state. It reads the moment, tag, author and keyword filter states and
 * calls getNews with an empty cursor. On success it stores the news, cursor and next-page flag in
 * _newsState and a mutable copy of the list in _news. On error it clears _newsState. Any other
 * Resource result changes no state, including isLoading.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.MomentType
import kotlinx.coroutines.flow.update

private class NewsFetchTask(
    private val viewModel: NewsViewModel
) {

    suspend fun run() {
        // Only the first selected moment is sent; when none is selected, moment is null.
        val selectedMoment = if (viewModel.momentsFilterState.value.isNotEmpty()) {
            MomentType.safeValueOf(
                viewModel.momentsFilterState.value.first().id
            )
        } else null

        val couldNewsState = viewModel.newsUseCases.getNews.invoke(
            onlyCurrentUser = false,
            udts = viewModel.tagsFilterState.value.map { it.id },
            authors = viewModel.authorsFilterState.value.map { it.id },
            moment = selectedMoment,
            keyword = viewModel.filterKeywordState.value,
            cursor = ""
        )

        if (couldNewsState is Resource.Success) {
            viewModel._newsState.update {
                it.copy(
                    news = couldNewsState.data?.news ?: emptyList(),
                    cursor = couldNewsState.data?.cursor ?: "",
                    hasNextPage = couldNewsState.data?.hasNextPage ?: false,
                    isLoading = false
                )
            }
            viewModel._news.value = couldNewsState.data?.news?.toMutableList()
                ?: mutableListOf()
        } else if (couldNewsState is Resource.Error) {
            viewModel._newsState.update {
                it.copy(
                    news = emptyList(),
                    cursor = "",
                    hasNextPage = false,
                    isLoading = false
                )
            }
        }
    }

}
