/*
 * Holds one concierge package record as an immutable data class whose fields all have defaults, so
 * a package can be built with no arguments and filled in field by field.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.domain.model

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.graphql.type.ConciergePackageType
import java.util.Date

/**
 * Defaults are evaluated on each construction: arrivedAt takes the current time, status starts at
 * AWAITING_ARRIVAL, and hotel is read from UserSession.currentUser, giving null id and name when
 * that user has no hotel.
 */
data class ConciergePackageModel(
    val id: String? = null,
    val guestName: String? = null,
    val status: ConciergePackageStatus = ConciergePackageStatus.AWAITING_ARRIVAL,
    val trackingUrl: String? = null,
    val trackingNumber: String? = null,
    val arrivedAt: Date = Date(),
    val packageType: ConciergePackageType = ConciergePackageType.LETTER,
    val deliveredBy: String? = null,
    val guestLocation: GuestLocationModel? = null,
    val numberOfPackages: Int = 1,
    val notes: String? = null,
    val hotel: HotelModel? = HotelModel(
        UserSession.currentUser.hotel?.id,
        UserSession.currentUser.hotel?.name
    ),
    val attachments: List<File> = emptyList(),
)
