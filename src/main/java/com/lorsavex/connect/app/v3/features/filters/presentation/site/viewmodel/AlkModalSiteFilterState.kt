/*
 * Holds a site filter's search keyword and optional chosen site id.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel

data class AlkModalSiteFilterState(
    val keyword: String = "",
    val selectedSiteId: String? = null
)
