/*
 * Handles confirmed news deletion. It closes the dialog, shows a success message through the host
 * activity, then asks the view model to delete the news.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedDeleteConfirm(private val fragment: NewsFeedFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setDeleteDialog(false)
        (fragment.requireActivity() as? BaseActivity)?.showSuccessBox(
            null,
            fragment.getString(R.string.news_delete_title_ok),
        )
        // Deletion still runs when the activity is not a BaseActivity, because the safe cast then
        // skips the success box.
        fragment.viewModel.deleteNews()
    }
}
