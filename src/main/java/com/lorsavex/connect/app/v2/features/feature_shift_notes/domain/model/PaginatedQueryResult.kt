package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model

/**
 * One page of items plus its paging info, which stays reassignable after construction.
 */
data class PaginatedQueryResult<T>(
    val nodes: List<T> = emptyList(),
    var pageInfo: PageInfo = PageInfo()
)
