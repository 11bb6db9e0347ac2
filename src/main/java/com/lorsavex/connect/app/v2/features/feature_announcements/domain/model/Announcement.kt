/*
 * Holds one announcement as Gson parses it; every field is nullable and defaults to null.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.domain.model

import java.util.Date

data class Announcement(
    var id: String? = null,
    var createdAt: Date? = null,
    var title: String? = null,
    var message: String? = null,
    var attachment: String? = null
)
