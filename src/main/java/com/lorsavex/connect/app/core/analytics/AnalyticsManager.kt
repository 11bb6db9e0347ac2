/*
 * Forwards each call to every registered AnalyticsService, in the order the services were added.
 * Add services before calling init, because a service added afterwards never receives init.
 */
package com.lorsavex.connect.app.core.analytics

import android.content.Context

import com.lorsavex.connect.app.core.analytics.model.AnalyticsEvent
import com.lorsavex.connect.app.core.analytics.model.UserProperty

class AnalyticsManager {
    /**
     * Duplicates are kept, so a service that is added twice receives every call twice.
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
