package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model

/**
 * Cursor paging state; the defaults mean no cursors and no further pages.
 */
data class PageInfo(
    val endCursor: String? = null,
    val hasNextPage: Boolean = false,
    val hasPreviousPage: Boolean = false,
    val startCursor: String? = null
)
