/*
 * Wraps the merged button list returned in Resource.Success.
 */
package com.lorsavex.connect.app.v2.features.feature_more.domain.model

data class MoreData(
    var buttons: List<MoreButton> = listOf(),
)
