/*
 * Immutable state holding a search keyword and an optional selected category id, defaulting to
 * empty and none.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.maintenanceissuecategory.viewmodel

data class MaintenanceTaskCategoryFilteringState(
    val keyword: String = "",
    val selectedCategoryId: String? = null
)
