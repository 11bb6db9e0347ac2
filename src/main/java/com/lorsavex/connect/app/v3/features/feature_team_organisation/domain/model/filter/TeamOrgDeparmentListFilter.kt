/*
 * Carries a required hotel id and an optional search keyword for department lists.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter

data class TeamOrgDeparmentListFilter(
    val keyword: String? = null,
    val hotelId: String
)
