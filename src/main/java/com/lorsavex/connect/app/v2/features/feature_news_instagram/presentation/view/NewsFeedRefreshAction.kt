/*
 * Reloads the feed by asking the fragment's view model to fetch news again.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

internal class NewsFeedRefreshAction(
    private val fragment: NewsFeedFragment,
): Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.getNews()
    }
}
