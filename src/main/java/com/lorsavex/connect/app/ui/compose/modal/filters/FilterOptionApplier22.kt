/*
 * Wraps an option pick as a function that reports the option under the held filter type, then
 * closes the modal.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

/**
 * Selección + cierre.
 */
private class FilterOptionApplier22(
    private val onFilterApplied: (FilterType, Any) -> Unit,
    private val filterType: FilterType,
    private val onDismiss: () -> Unit
) : (FilterOption) -> Unit {
    override fun invoke(option: FilterOption) {
        onFilterApplied(filterType, option)
        // Runs only after the filter has been applied.
        onDismiss()
    }
}
