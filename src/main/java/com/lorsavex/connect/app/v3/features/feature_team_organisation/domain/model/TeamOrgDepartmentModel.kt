/*
 * Holds one department entry: a required id and an optional name.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model

data class TeamOrgDepartmentModel(
    val id: String,
    val name: String?
)
