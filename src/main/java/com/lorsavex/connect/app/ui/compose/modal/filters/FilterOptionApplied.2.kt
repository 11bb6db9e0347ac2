/*
 * Acts as a single-option callback: hands the option and its fixed filter type to the shared
 * handler.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class FilterOptionApplied(
    private val onFilterApplied: (FilterType, Any) -> Unit,
    private val filterType: FilterType,
    private val onDismiss: () -> Unit,
) : (FilterOption) -> Unit {
    override fun invoke(it: FilterOption) {
        onFilterApplied(filterType, it)
        // Runs only after the handler returns, so if the handler throws, dismissal is skipped.
        onDismiss()
    }
}
