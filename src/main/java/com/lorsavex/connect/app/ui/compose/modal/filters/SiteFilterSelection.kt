/*
 * Selection callback for the site filter: when the chosen site differs from the current first
 * site, it first clears the Location filter, then applies the site and dismisses.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

private class SiteFilterSelection(
    private val filterState: BaseListFilterState,
    private val onFilterApplied: (FilterType, Any?) -> Unit,
    private val filterType: FilterType,
    private val onDismiss: () -> Unit
) : (FilterOption) -> Unit {
    override fun invoke(filterOption: FilterOption) {
        // A different site was picked, so the location filter is cleared
        if (filterState.siteFilter.firstOrNull()?.id != filterOption.id) {
            // With no current site, the null id differs from any non-null option id, so Location
            // is cleared.
            onFilterApplied(
                FilterType.Location,
                null
            )
        }
        onFilterApplied(
            filterType,
            filterOption
        )
        onDismiss()
    }

}
