/*
 * Pairs a required hotel id with an optional keyword as input for the department list use case.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase

data class Input(
    val hotelId: String,
    val keyword: String?
)
