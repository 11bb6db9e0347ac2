/*
 * Forwards a news-click analytics event to the injected AnalyticsManager, creating a fresh
 * NewsClickedEvent on each call.
 */
package com.lorsavex.connect.app.v2.features.feature_news.analytics

import com.lorsavex.connect.app.core.analytics.AnalyticsManager
import javax.inject.Inject

class NewsAnalyticsInteractor @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {
    fun newsClicked() {
        analyticsManager.logEvent(NewsEvents.NewsClickedEvent())
    }
}
