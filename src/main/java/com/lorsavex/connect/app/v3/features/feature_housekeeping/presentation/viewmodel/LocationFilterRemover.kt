package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType

internal object LocationFilterRemover {
    // The location filter is only offered once a site filter is set
    operator fun invoke(
        availableFilters: List<FilterType>,
        state: BaseListFilterState
    ): List<FilterType> {
        // Removing Location keeps the order of the other filters; with a site set, the list is
        // returned unchanged.
        return if (state.siteFilter.isEmpty()) {
            availableFilters.filter { it != FilterType.Location }
        } else {
            availableFilters
        }
    }
}
