/*
 * Holds the search keyword, possibly null, sent with every housekeeping areas page query.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

data class FilterHousekeepingAreasQueryParams(
    val keyword: String?,
)
