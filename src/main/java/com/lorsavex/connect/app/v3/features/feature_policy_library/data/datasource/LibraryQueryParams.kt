/*
 * Holds the optional filters that LibraryPagingDataSource passes into its folder query.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource

data class LibraryQueryParams(
    val keyword: String?,
    val createdBy: List<String>?,
    val publicOnly: Boolean?,
    val sites: List<String>?
)
