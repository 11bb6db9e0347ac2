/*
 * Passes a picked list of filter options and its fixed filter type to the shared handler, then
 * dismisses.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class FilterOptionListPicked(
    private val onFilterApplied: (FilterType, Any) -> Unit,
    private val filterType: FilterType,
    private val onDismiss: () -> Unit,
) : (List<FilterOption>) -> Unit {
    override fun invoke(it: List<FilterOption>) {
        onFilterApplied(filterType, it)
        // Called only after onFilterApplied returns normally, so an exception there leaves the
        // caller undismissed.
        onDismiss()
    }
}
