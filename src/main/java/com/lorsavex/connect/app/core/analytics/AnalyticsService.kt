/*
 * This is the contract each analytics backend implements, so that the managers can forward init,
 * events and user properties to it.
 */
package com.lorsavex.connect.app.core.analytics

import android.content.Context

import com.lorsavex.connect.app.core.analytics.model.AnalyticsEvent
import com.lorsavex.connect.app.core.analytics.model.UserProperty

interface AnalyticsService {
    fun logEvent(event: AnalyticsEvent)
    fun init(context: Context)
    fun setUserProperty(userProperty: UserProperty)
}
