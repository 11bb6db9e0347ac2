package com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource

/**
 * Params to request the counties for the GraphQL request.
 */
data class CountyQueryParams(
    val keyword: String?,
    val country: String?,
)
