/*
 * Holds the folder id and optional filters that FilesPagingDataSource passes into its file query.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource

data class FilesQueryParams(
    val folderId: String,
    val keyword: String?,
    val createdBy: List<String>?,
    val tags: List<String>?
)
