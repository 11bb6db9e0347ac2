/*
 * Opens the awards screen by replacing the main content container with a new AwardsLegacyFragment
 * and adding that change to the back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.legacy.AwardsLegacyFragment

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedOpenAwards(private val fragment: NewsFeedFragment) : () -> Unit {
    override fun invoke() {
        // With no fragment manager the transaction is null and every step below is skipped, so
        // nothing opens.
        val transaction = fragment.fragmentManager?.beginTransaction()
        transaction?.replace(R.id.main_content, AwardsLegacyFragment())
        transaction?.addToBackStack(null)
        transaction?.commit()
    }
}
