/*
 * Pairs one changed key with its new value and optional attachment.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model

data class PapertrailChange(
    val key: String?,
    val new: String?,
    val attachment: Attachment? = null
)
