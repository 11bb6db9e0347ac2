/*
 * Holds two hotel feature flags; each is false unless set.
 */
package com.lorsavex.connect.app.core.session.app.domain.model

data class HotelPermissions(
    val hasAwards: Boolean = false,
    val hasTeamSurveys: Boolean = false,
)
