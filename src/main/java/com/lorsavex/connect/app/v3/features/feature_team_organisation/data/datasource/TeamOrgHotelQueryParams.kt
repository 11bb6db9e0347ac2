/*
 * Holds the optional keyword sent with each hotels paging query.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource

data class TeamOrgHotelQueryParams(
    val keyword: String?
)
