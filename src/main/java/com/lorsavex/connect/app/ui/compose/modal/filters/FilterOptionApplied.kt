/*
 * Selection callback that passes the chosen option to onFilterApplied under the fixed filter type,
 * then calls onDismiss right away without hiding any sheet.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

private class FilterOptionApplied(
    private val onFilterApplied: (FilterType, Any?) -> Unit,
    private val filterType: FilterType,
    private val onDismiss: () -> Unit
) : (FilterOption) -> Unit {

    override fun invoke(it: FilterOption) {
        onFilterApplied(
            filterType,
            it
        )
        onDismiss()
    }
}
