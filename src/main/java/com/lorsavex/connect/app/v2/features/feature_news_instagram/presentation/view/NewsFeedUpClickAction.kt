package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

/** Up navigation: pops the parent fragment manager's back stack. */
internal class NewsFeedUpClickAction(private val fragment: NewsFeedFragment) :
    Function0<Unit> {
    override fun invoke() {
        // The pop is queued rather than immediate. If the back stack is empty, nothing happens.
        fragment.parentFragmentManager.popBackStack()
    }
}
