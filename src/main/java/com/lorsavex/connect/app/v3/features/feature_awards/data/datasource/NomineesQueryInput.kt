/*
 * Filters for one nominee listing: voting process and optional keyword.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.data.datasource

data class NomineesQueryInput(
    val votingProcessID: String,
    val keyword: String?,
)
