/*
 * Holds a location filter's keyword, selected site and optional location.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.locations.viewmodel

import com.lorsavex.connect.app.core.session.app.domain.model.UserSession

data class AlkModalLocationFilterState(
    val keyword: String = "",
    val selectedSiteId: String = UserSession.currentUser.hotel?.id.orEmpty(),
    val selectedLocationId: String? = null,
)
