/*
 * Reports a chosen list of filter options, with its fixed filter type, to the shared handler, then
 * dismisses.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class FilterOptionListChosen(
    private val onFilterApplied: (FilterType, Any) -> Unit,
    private val filterType: FilterType,
    private val onDismiss: () -> Unit,
) : (List<FilterOption>) -> Unit {
    override fun invoke(it: List<FilterOption>) {
        // Handler first, dismissal second; if the handler throws, dismissal does not happen.
        onFilterApplied(filterType, it)
        onDismiss()
    }
}
