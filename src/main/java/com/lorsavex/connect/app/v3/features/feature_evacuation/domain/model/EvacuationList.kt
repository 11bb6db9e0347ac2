/*
 * Holds one evacuation snapshot: the per-person entries, whether an evacuation is active, and
 * evacuated and total head counts, each with a default.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model

data class EvacuationList(
    val statusID: String? = "",
    val users: List<EvacuationUserModel> = listOf(),
    val evacuationActive: Boolean = false,
    val evacuatedUsers: Int = 0,
    val totalUsers: Int = 0
)
