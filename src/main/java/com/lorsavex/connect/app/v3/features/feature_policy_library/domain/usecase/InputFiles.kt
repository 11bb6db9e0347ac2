/*
 * Carries one folder's file filters; GetLibraryFilesUseCase maps these into FilesQueryParams.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

data class InputFiles(
    val folderId: String,
    val keywordFilter: String?,
    val createdBy: List<FilterOption>,
    val tags: List<FilterOption>
)
