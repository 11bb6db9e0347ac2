/*
 * Bundles the announcements use cases into one value passed around together.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.domain.use_case

data class AnnouncementsUseCases(
    val getAnnouncements: GetAnnouncementsUseCase
)
