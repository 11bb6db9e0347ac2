/*
 * One history entry: who triggered which event on which item, when, and its changes; all fields
 * default to null.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model

import java.util.Date

data class PapertrailHistoryModel(
    val id: String? = null,
    val createdAt: Date? = null,
    val itemType: String? = null,
    val itemId: String? = null,
    val event: String? = null,
    val whodunnit: String? = null,
    val changes: List<PapertrailChange>? = null,
)
