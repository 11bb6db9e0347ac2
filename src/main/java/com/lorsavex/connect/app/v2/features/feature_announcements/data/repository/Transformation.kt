/*
 * Converts GraphQL announcement nodes to domain Announcements by serialising them to JSON with
 * Gson and parsing the JSON back, so fields are matched by name.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.data.repository

import com.lorsavex.connect.app.graphql.GetAnnouncementsQuery
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.Announcement
import com.google.gson.Gson

fun GetAnnouncementsQuery.Announcements.toCustomAnnouncements(): List<Announcement> {
    val gson = Gson()
    val jsonString = gson.toJson(this.nodes())
    return gson.fromJson(jsonString, Array<Announcement>::class.java).toList()
}
