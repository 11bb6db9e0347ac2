/*
 * Pushes a new NewsFeedFragment into the main content container through the host activity's
 * fragment manager and records it on the back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalDetailsFragment

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedOpenNewsAction(private val fragment: NewsFeedFragment) : () -> Unit {
    override fun invoke() {
        // This local shadows the property, so the new instance is the one shown and this.fragment
        // only supplies the activity.
        val fragment = NewsFeedFragment()
        val transaction =
            this.fragment.activity?.supportFragmentManager?.beginTransaction()
        // ApprovalDetailsFragment.TAG serves as both the back stack name and the fragment tag.
        transaction?.addToBackStack(ApprovalDetailsFragment.TAG)
        transaction?.replace(R.id.main_content, fragment, ApprovalDetailsFragment.TAG)
        transaction?.commit()
    }
}
