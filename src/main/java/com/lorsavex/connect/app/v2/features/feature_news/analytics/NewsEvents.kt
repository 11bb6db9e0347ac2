/*
 * Defines the fixed analytics event sent when a news item is clicked, with a constant name and
 * parameters.
 */
package com.lorsavex.connect.app.v2.features.feature_news.analytics

import com.lorsavex.connect.app.core.analytics.model.AnalyticsEvent

object NewsEvents {

    class NewsClickedEvent : AnalyticsEvent(
        eventName = "news_clicked",
        params = mapOf(
            "item_name" to "news selected",
            "content_type" to "text"
        )
    )
}
