/*
 * Holds the optional search keyword sent with each housekeeping status page load.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

data class FilterHousekeepingStatusesQueryParams(
    val keyword: String?,
)
