/*
 * Asks the fragment's view model for the next news page. The request is skipped while a load-more
 * is already running or when the state reports no further page.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState

internal class NewsFeedLoadMoreAction(
    private val fragment: NewsFeedFragment,
    private val newsState: State<NewsState>,
): Function0<Unit> {
    override fun invoke() {
        if (!newsState.value.isLoadingMoreNews && newsState.value.newsHasNextPage) fragment.viewModel
            .getMoreNews()
    }
}
