/*
 * Holds the analytics event for a request day being selected, logged as request_day with fixed
 * parameters.
 */
package com.lorsavex.connect.app.v2.features.analytics

import com.lorsavex.connect.app.core.analytics.model.AnalyticsEvent

object RoasterEvents {
    /**
     * Request day selected
     */
    class RequestDayEvent : AnalyticsEvent(
        eventName = "request_day",
        params = mapOf(
            "item_name" to "request day selected",
            "content_type" to "text"
        )
    )
}
