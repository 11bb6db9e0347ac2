/*
 * Holds the lost-item list filter; every field defaults to null, so LostItemsFilter() sets no
 * criteria at all.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.filter

import com.lorsavex.connect.app.graphql.type.LostItemStatus
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

data class LostItemsFilter(
    val hotels: List<FilterOption>? = null,
    val keyword: String? = null,
    val locations: List<FilterOption>? = null,
    val status: LostItemStatus? = null,
)
