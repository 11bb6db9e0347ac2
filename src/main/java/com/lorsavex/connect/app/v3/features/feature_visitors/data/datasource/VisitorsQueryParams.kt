/*
 * Optional filters for the visitor paging query; every field may be left null.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.data.datasource

import java.util.Date

data class VisitorsQueryParams(
    val keyword: String?,
    val startDate: Date?,
    val endDate: Date?,
    val authorisedBy: String?,
    val givenBy: String?,
    val returnedTo: String?
)
