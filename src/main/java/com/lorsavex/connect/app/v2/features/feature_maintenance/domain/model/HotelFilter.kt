/*
 * Pairs a required hotel id with an optional name and keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model

data class HotelFilter(
    val keyword: String? = null,
    val hotelId: String,
    val hotelName: String?
)
