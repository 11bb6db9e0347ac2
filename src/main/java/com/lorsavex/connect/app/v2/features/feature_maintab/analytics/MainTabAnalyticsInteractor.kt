/*
 * Copies the user's hotel, id and organization into analytics user properties. Each setter wraps
 * its value in the matching UserProperties type and passes it to AnalyticsManager.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.analytics

import com.lorsavex.connect.app.core.analytics.AnalyticsManager
import com.lorsavex.connect.app.core.analytics.UserProperties
import javax.inject.Inject

class MainTabAnalyticsInteractor @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {
    fun setUserHotel(hotelName : String?) {
        // A null name makes no call at all, so the property is not cleared or overwritten. The
        // other two setters work the same way.
        hotelName?.let {
            analyticsManager.setUserProperty(UserProperties.HotelNameProperty(it))
        }
    }

    fun setUserId(userId : String?) {
        userId?.let {
            analyticsManager.setUserProperty(UserProperties.UserIdProperty(it))
        }
    }

    fun setUserOrganization(organizationName : String?) {
        organizationName?.let {
            analyticsManager.setUserProperty(UserProperties.OrganizationNameProperty(it))
        }
    }
}
