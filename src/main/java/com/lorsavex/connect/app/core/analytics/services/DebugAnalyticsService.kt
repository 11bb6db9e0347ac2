/*
 * Implements AnalyticsService by writing each event and user property to the Android debug log
 * rather than sending it anywhere. Since init sets nothing up, the logging calls work whether or
 * not it has run.
 */
package com.lorsavex.connect.app.core.analytics.services

import android.content.Context
import android.util.Log
import com.lorsavex.connect.app.core.analytics.AnalyticsService
import com.lorsavex.connect.app.core.analytics.model.AnalyticsEvent
import com.lorsavex.connect.app.core.analytics.model.UserProperty

class DebugAnalyticsService: AnalyticsService {

    override fun init(context: Context) {
        // Nothing to set up; events are only written to the log.
    }

    override fun logEvent(event: AnalyticsEvent) {
        // Params print through the map's own toString, so an event with item_id 5 shows as
        // {item_id=5}.
        Log.d(TAG, "\n" +
                "*-*-*-*-*-*-*-*-*-*-*\n" +
                "Event sent \n" +
                "Event Name : ${event.eventName} \n" +
                "Params: ${event.params}\n" +
                "*-*-*-*-*-*-*-*-*-*-*")
    }

    override fun setUserProperty(userProperty: UserProperty) {
        Log.d(TAG, "\n" +
                "*-*-*-*-*-*-*-*-*-*-*\n" +
                "Set user property \n" +
                "User Property : ${userProperty.propertyName} = ${userProperty.value}\n" +
                "*-*-*-*-*-*-*-*-*-*-*"
        )
    }

    companion object {
        /**
         * Shared by both log calls, so filtering on this tag shows every message.
         */
        const val TAG = "DebugAnalyticsService"
    }

}
