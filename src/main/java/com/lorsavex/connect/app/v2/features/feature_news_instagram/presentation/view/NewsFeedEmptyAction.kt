/*
 * A single shared no-op callback for handlers that need no action.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal object NewsFeedEmptyAction : () -> Unit {
    override fun invoke() { }
}
