/*
 * Holds the optional keyword that narrows the site options query.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

data class FilterSitesQueryParams(
    val keyword: String?,
)
