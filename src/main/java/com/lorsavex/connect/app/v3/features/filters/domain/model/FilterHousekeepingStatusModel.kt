/*
 * Housekeeping status option with a required id, plus a nullable name and colour.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.model

data class FilterHousekeepingStatusModel(
    val id: String,
    val name: String?,
    val colour: String?,
)
