/*
 * Selects the news item at the given index in the view model, then sets the caller's expanded flag
 * to true. The id is looked up each time the callback runs, and a null id is passed as an empty
 * string.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState

internal class SelectNewsAndExpand(
    private val fragment: NewsFeedFragment,
    private val index: Int,
    private val expanded: MutableState<Boolean>,
    private val newsState: State<NewsState>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setSelectedNews(newsState.value.news[index].id ?: "")
        expanded.value = true
    }
}
