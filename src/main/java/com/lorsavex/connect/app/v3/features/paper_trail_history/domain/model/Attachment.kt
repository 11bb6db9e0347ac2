/*
 * Holds an attachment's name and link, each nullable when absent.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model

data class Attachment(
    val name: String?,
    val url: String?
)
