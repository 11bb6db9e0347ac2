/*
 * Maps GraphQL response objects into app models by writing them to JSON with Gson and parsing that
 * JSON back as the target class. The mapping works only where the JSON field names of the
 * generated types line up with the target model's fields. Fields that don't match are dropped or
 * left at their defaults.
 */
package com.lorsavex.connect.app.v2.features.feature_home.data.repository

import com.lorsavex.connect.app.core.model.UserNotification
import com.lorsavex.connect.app.graphql.GetHomeAnnouncementQuery
import com.lorsavex.connect.app.graphql.GetHomeMenuPreferencesQuery
import com.lorsavex.connect.app.graphql.GetHomeNotificationsQuery
import com.lorsavex.connect.app.graphql.SetMenuPreferencesMutation
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.Announcement
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import com.google.gson.Gson

fun GetHomeAnnouncementQuery.Announcements.toCustomAnnouncements(): List<Announcement> {
    val gson = Gson()
    val jsonObject = gson.toJson(this.nodes())
    val announcementsArray = gson.fromJson(jsonObject, Array<Announcement>::class.java)
    // The array spread builds a read-only list with the same order as nodes().
    return listOf(*announcementsArray)
}

fun SetMenuPreferencesMutation.SetMenuPreferences.toCustomFavouriteButton(): FavouriteButton {
    val gson = Gson()
    // FavouriteButton has defaults for every parameter, so Kotlin gives it a no-arg constructor,
    // which Gson uses. Any field missing from the JSON keeps "", false or 0.
    return gson.fromJson(gson.toJson(this), FavouriteButton::class.java)
}

fun GetHomeMenuPreferencesQuery.Tab.toCustomFavouriteButtons():FavouriteButton {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), FavouriteButton::class.java)
}

fun GetHomeNotificationsQuery.Notifications.toCustomNotifications(): List<UserNotification> {
    val gson = Gson()
    val jsonObject = gson.toJson(this.nodes())
    val notificationsArray = gson.fromJson(jsonObject, Array<UserNotification>::class.java)
    return listOf(*notificationsArray)
}
