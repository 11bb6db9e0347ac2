/*
 * Defines the leave-requested analytics event with a fixed name and parameters;
 * SummaryAnalyticsInteractor creates one for each logged request.
 */
package com.lorsavex.connect.app.v2.features.analytics

import com.lorsavex.connect.app.core.analytics.model.AnalyticsEvent

object SummaryEvents {
    /**
     * Leave requested
     */
    class LeaveRequestedEvent : AnalyticsEvent(
        eventName = "leave_requested",
        params = mapOf(
            "item_name" to "leave requested",
            "content_type" to "text"
        )
    )
}
