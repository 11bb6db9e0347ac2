/*
 * Shows the outcome of a report as a message box on the main tab activity. The work is posted to
 * the UI thread through the fragment's current activity.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

internal class ReportResultFunction(
    private val fragment: NewsFeedFragment,
) : (Boolean) -> Unit? {
    // Returns null when the fragment is no longer attached to an activity
    override fun invoke(reported: Boolean): Unit? {
        val activity = fragment.activity ?: return null
        // Returning Unit means the message was posted, not that it was shown.
        activity.runOnUiThread { showResult(reported, fragment) }
        return Unit
    }

    private fun showResult(reported: Boolean, fragment: NewsFeedFragment) {
        // The activity is read again when the posted block runs. If the host is not a
        // MainTabActivity, nothing is shown.
        val mainActivity = fragment.requireActivity() as? MainTabActivity ?: return
        mainActivity.showSuccessBox(
            null,
            fragment.getString(if (reported) R.string.message_reported else R.string.comments_error_reporting)
        )
    }
}
