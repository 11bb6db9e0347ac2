/*
 * Holds the filter values a packages data source passes into each page query; every field may be
 * null.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.data.datasource

import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus

import java.util.Date

data class ConciergePackagesQueryParams(
    val sites: List<String>?,
    val keyword: String?,
    val locations: List<String>?,
    val status: ConciergePackageStatus?,
    val arrivalDate: Date? = null,
)
