/*
 * Search keyword that ReasonsPagingDataSource passes to the reasons query.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.data.datasource

data class ReasonsQueryParams(
    val keyword: String?,
)
