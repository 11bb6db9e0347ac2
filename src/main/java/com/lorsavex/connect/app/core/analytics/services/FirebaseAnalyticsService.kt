/*
 * Implements AnalyticsService over Firebase Analytics. init fetches the FirebaseAnalytics
 * instance, then logEvent and setUserProperty forward to it, renaming a few known event names and
 * parameter keys to Firebase constants and turning parameter values into strings.
 */
package com.lorsavex.connect.app.core.analytics.services

import android.content.Context
import android.os.Bundle
import com.lorsavex.connect.app.core.analytics.AnalyticsService
import com.lorsavex.connect.app.core.analytics.model.AnalyticsEvent
import com.lorsavex.connect.app.core.analytics.model.UserProperty
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsService: AnalyticsService {

    /**
     * Set only by init; calling logEvent or setUserProperty before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    // Maps known event names onto Firebase's predefined event constants.
    private fun normalizeEventName(eventName: String): String = when (eventName) {
        "select_content" -> FirebaseAnalytics.Event.SELECT_CONTENT
        else -> eventName
    }

    // Maps known parameter keys onto Firebase's predefined parameter constants.
    private fun normalizeParam(key: String): String = when (key) {
        "item_id" -> FirebaseAnalytics.Param.ITEM_ID
        "item_name" -> FirebaseAnalytics.Param.ITEM_NAME
        "content_type" -> FirebaseAnalytics.Param.CONTENT_TYPE
        else -> key
    }

    override fun init(context: Context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override fun logEvent(event: AnalyticsEvent) {
        val eventName = normalizeEventName(event.eventName)
        val bundle = Bundle().apply {
            // Every value becomes a string, so 5 is sent as "5"; an empty map gives an empty
            // bundle, and two keys that normalize alike keep the later value.
            event.params.forEach { (key, value) ->
                putString(normalizeParam(key), value.toString())
            }
        }
        mFirebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun setUserProperty(userProperty: UserProperty) {
        // Case-sensitive match: only "userID" becomes the Firebase user ID, any other name a
        // regular user property.
        if( userProperty.propertyName == "userID" ) {
            mFirebaseAnalytics.setUserId( userProperty.value )
        } else {
            mFirebaseAnalytics.setUserProperty(
                userProperty.propertyName, userProperty.value
            )
        }
    }

}
