/*
 * Holds the hotel, optional department, job and keyword for filtering people.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource

data class TeamOrgUserQueryParams(
    val hotelId: String,
    val departmentId: String?,
    val jobId: String?,
    val keyword: String?
)
