/*
 * Sends one profile-clicked analytics event through the injected AnalyticsManager, building a new
 * event object on each call.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.domain.analytics

import com.lorsavex.connect.app.core.analytics.AnalyticsManager

import javax.inject.Inject

class ProfileAnalyticsInteractor @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) {

    fun profileClicked() {
        analyticsManager.logEvent(ProfileEvents.ProfileClickedEvent())
    }
}
