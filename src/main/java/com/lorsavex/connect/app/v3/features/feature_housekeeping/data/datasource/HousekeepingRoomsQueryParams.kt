/*
 * Optional filter values, each sent as its own input of the rooms query.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.data.datasource

data class HousekeepingRoomsQueryParams(
    val area :String?,
    val status: String?,
    val category: String?,
    val reason: String?,
    val keyword: String?,
)
