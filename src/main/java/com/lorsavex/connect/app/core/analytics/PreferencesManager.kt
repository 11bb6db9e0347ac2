/*
 * Forwards init, events and user properties to each registered AnalyticsService in insertion
 * order, just as AnalyticsManager does. A service added after init is never initialised by this
 * manager.
 */
package com.lorsavex.connect.app.core.analytics

import android.content.Context

import com.lorsavex.connect.app.core.analytics.model.AnalyticsEvent
import com.lorsavex.connect.app.core.analytics.model.UserProperty

class PreferencesManager {
    /**
     * Nothing is filtered here, so adding the same service twice doubles every forwarded call.
     */
    private val _services = mutableListOf<AnalyticsService>()

    fun add(service: AnalyticsService) {
        _services.add(service)
    }

    fun init(context: Context) {
        _services.forEach { service ->
            service.init(context)
        }
    }

    fun logEvent(event: AnalyticsEvent) {
        _services.forEach { service ->
            service.logEvent(event)
        }
    }

    fun setUserProperty(userProperty: UserProperty) {
        _services.forEach { service ->
            service.setUserProperty(userProperty)
        }
    }
}
