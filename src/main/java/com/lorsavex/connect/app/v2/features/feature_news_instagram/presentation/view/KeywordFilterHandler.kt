/*
 * Passes each received string to the view model as the new keyword filter.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

internal class KeywordFilterHandler (
    val fragment: NewsFeedFragment
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.viewModel.updateKeywordFilterState(it)
    }
}
