/*
 * Provides UserProperty subclasses that each fix the property name from
 * AnalyticsConstants.UserProperties, so callers pass only the string value.
 */
package com.lorsavex.connect.app.core.analytics

import com.lorsavex.connect.app.core.analytics.model.UserProperty

object UserProperties {
    class OrganizationNameProperty(organizationName: String) :
        UserProperty(
            propertyName = AnalyticsConstants.UserProperties.ORGANISATION_NAME,
            value = organizationName
        )

    class HotelNameProperty(hotelName: String) :
        UserProperty(propertyName = AnalyticsConstants.UserProperties.HOTEL_NAME, value = hotelName)

    /**
     * The value is reported under the key userID, with exactly that casing.
     */
    class UserIdProperty(userId: String) :
        UserProperty(propertyName = AnalyticsConstants.UserProperties.USER_ID, value = userId)
}
