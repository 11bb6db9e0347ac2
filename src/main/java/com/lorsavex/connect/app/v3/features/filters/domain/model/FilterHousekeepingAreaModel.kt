/*
 * Housekeeping area option with a required id and a nullable name.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.model

data class FilterHousekeepingAreaModel(
    val id: String,
    val name: String?,
)
