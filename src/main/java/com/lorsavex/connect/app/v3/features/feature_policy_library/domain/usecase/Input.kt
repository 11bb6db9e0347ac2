/*
 * Carries the folder-list filters; GetLibraryFoldersUseCase keeps only option ids from both lists.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

data class Input(
    val keywordFilter: String?,
    val createdBy: List<FilterOption>,
    val publicOnlyFilter: Boolean,
    val siteFilter: List<FilterOption>
)
