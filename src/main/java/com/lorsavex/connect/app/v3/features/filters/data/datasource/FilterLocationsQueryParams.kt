/*
 * Holds the hotel id and optional keyword used for each room location load.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

data class FilterLocationsQueryParams(
    val hotelId: String,
    val keyword: String?,
)
