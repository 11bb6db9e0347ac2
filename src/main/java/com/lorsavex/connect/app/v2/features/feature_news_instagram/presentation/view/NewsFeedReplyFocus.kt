/*
 * Puts the news view model into reply mode, then sends a focus request on the application bus so
 * the comment input can take focus. The cast throws if the application context is not a
 * LorsavexApplication.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.comms.RequestFocusEvent

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedReplyFocus(private val fragment: NewsFeedFragment) : (Boolean) -> Unit {
    override fun invoke(replying: Boolean) {
        fragment.viewModel.setIsReplying(true)
        (LorsavexApplication.getContext() as LorsavexApplication).bus().send(RequestFocusEvent())
    }
}
