/*
 * Passes the editing flag straight to the view model, turning edit mode on or off.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedEditingChange(private val fragment: NewsFeedFragment) : (Boolean) -> Unit {
    override fun invoke(editing: Boolean) {
        fragment.viewModel.setIsEditing(editing)
    }
}
