/*
 * Closes the delete confirmation dialog by setting the view model's delete-dialog flag to false.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedCloseDialog(private val fragment: NewsFeedFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setDeleteDialog(false)
    }
}
