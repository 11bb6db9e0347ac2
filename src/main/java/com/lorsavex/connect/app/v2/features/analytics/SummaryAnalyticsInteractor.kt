/*
 * Logs the leave-requested analytics event through the injected analytics manager, building a new
 * event on each call.
 */
package com.lorsavex.connect.app.v2.features.analytics

import com.lorsavex.connect.app.core.analytics.AnalyticsManager
import javax.inject.Inject

class SummaryAnalyticsInteractor @Inject constructor(private val analyticsManager: AnalyticsManager) {

    fun leaveRequested() {
        analyticsManager.logEvent(SummaryEvents.LeaveRequestedEvent())
    }
}
