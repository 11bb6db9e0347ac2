/*
 * One page of Inventory categories with a nullable cursor and hasMore flag; the categories default
 * is an empty Compose state list, exposed as a nullable read-only List.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model

import androidx.compose.runtime.mutableStateListOf
import java.io.Serializable

data class PaginatedCategory(
    var categories: List<Inventory>? = mutableStateListOf(),
    var cursor: String?,
    var hasMore: Boolean,
): Serializable
