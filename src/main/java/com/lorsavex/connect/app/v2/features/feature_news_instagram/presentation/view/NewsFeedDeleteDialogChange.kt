/*
 * Passes the requested visibility straight to the view model's delete-dialog flag, so one callback
 * both opens and closes it.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedDeleteDialogChange(private val fragment: NewsFeedFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        fragment.viewModel.setDeleteDialog(show)
    }
}
