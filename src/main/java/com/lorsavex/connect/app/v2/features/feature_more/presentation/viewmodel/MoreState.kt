/*
 * Holds the button list and current search text that MoreViewModel publishes through its
 * StateFlow.
 */
package com.lorsavex.connect.app.v2.features.feature_more.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_more.domain.model.MoreButton

data class MoreState(
    var buttons: List<MoreButton> = emptyList(),
    var searchText: String = ""
)
