/*
 * Bundles a required hotel id, an optional keyword, and optional hotel, department and job id-name
 * pairs for filtering people.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter

data class TeamOrgPeopleListFilter(
    val keyword: String? = null,
    val hotelId: String,
    val hotelName: String?,
    val departmentId: String?,
    val departmentName: String?,
    val jobId: String?,
    val jobName: String?
)
