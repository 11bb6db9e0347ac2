/*
 * Holds the fixed filters that every history page query is sent with.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.data.datasource

data class PaperTrailHistoryQueryParams(
    val model: String,
    val id: String,
    val keysToShow: List<String>,
    val fetchAttachments: Boolean
)
