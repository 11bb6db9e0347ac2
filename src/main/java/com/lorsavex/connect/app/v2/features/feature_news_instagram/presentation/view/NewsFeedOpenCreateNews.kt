/*
 * Launches the news creation activity from the fragment's host activity.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.v2.features.feature_news.presentation.CreateNewsActivity

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedOpenCreateNews(private val fragment: NewsFeedFragment) : () -> Unit {
    override fun invoke() {
        // Clears the bottom-sheet flag before starting the activity. requireActivity throws if the
        // fragment is not attached.
        fragment.isBottomSheetVisible = false
        fragment.startActivity(CreateNewsActivity.newInstance(fragment.requireActivity()))
    }
}
