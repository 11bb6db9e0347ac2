/*
 * Holds the state of the housekeeping-status filter modal: the chosen status id, the selected
 * option and the available options.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_status.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

/**
 * Only selectedStatusId and statuses can be reassigned; statuses may be null, though it defaults
 * to an empty list.
 */
data class AlkModalHousekeepingStatusFilterState(
    var selectedStatusId: String,
    var statuses: List<FilterOption>? = emptyList(),
    val selectedStatus: FilterOption? = null
)
