/*
 * Holds the hotel id and optional keyword sent with each departments paging query.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource

data class TeamOrgDepartmentQueryParams(
    val hotelId: String,
    val keyword: String?
)
