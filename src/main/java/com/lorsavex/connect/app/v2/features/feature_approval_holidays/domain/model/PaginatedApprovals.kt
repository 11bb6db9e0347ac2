/*
 * Holds one page of Approval items along with a more-pages flag and a cursor string.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model

import androidx.compose.runtime.mutableStateListOf

/**
 * By default, approvals is an observable Compose state list and cursor is an empty, non-null
 * string.
 */
data class PaginatedApprovals (
    var approvals: List<Approval>? = mutableStateListOf(),
    var hasMore: Boolean = false,
    var cursor: String? = ""
)
