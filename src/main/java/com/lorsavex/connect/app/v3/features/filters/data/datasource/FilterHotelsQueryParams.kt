/*
 * Holds the search keyword, possibly null, that every hotels page query sends.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

data class FilterHotelsQueryParams(
    val keyword: String?,
)
