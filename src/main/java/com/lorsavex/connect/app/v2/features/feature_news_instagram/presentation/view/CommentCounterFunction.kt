/*
 * Passes each reported comment count to the fragment's view model through setCommentCounter.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

internal class CommentCounterFunction(
    private val fragment: NewsFeedFragment,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.viewModel.setCommentCounter(count)
    }
}
