/*
 * Base for analytics events: a name plus parameters, empty by default.
 */
package com.lorsavex.connect.app.core.analytics.model

abstract class AnalyticsEvent(
    val eventName: String,
    val params: Map<String, Any> = mapOf()
)
