/*
 * Holds the optional keyword that filters the jobs query.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource

data class TeamOrgJobsQueryParams(
    val keyword: String?
)
