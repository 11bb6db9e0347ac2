/*
 * Turns a selected list of filter options into one handler call under a fixed filter type, then
 * dismisses.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class FilterOptionListApplied(
    private val onFilterApplied: (FilterType, Any) -> Unit,
    private val filterType: FilterType,
    private val onDismiss: () -> Unit,
) : (List<FilterOption>) -> Unit {
    override fun invoke(it: List<FilterOption>) {
        // The whole list, even an empty one, goes through as a single value.
        onFilterApplied(filterType, it)
        onDismiss()
    }
}
