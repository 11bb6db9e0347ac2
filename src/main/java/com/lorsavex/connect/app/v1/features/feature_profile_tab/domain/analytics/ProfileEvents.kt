/*
 * Defines the profile-clicked analytics event, whose name and two Firebase parameters (item name,
 * content type) are fixed and the same on every instance.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.domain.analytics

import com.lorsavex.connect.app.core.analytics.model.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics

object ProfileEvents {
    class ProfileClickedEvent : AnalyticsEvent(
        "profile_clicked",
        mapOf(
            FirebaseAnalytics.Param.ITEM_NAME to "profile selected",
            FirebaseAnalytics.Param.CONTENT_TYPE to "text",
        ),
    )
}
