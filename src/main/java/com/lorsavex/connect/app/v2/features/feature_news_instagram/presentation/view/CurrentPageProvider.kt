/*
 * Lets callers read the pager's current page at call time rather than capturing it once.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.google.accompanist.pager.PagerState

/** Página actual del pager. */
internal class CurrentPageProvider(
    private val pagerState: PagerState
) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
