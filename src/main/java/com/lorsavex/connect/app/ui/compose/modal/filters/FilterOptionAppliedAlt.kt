/*
 * Reports the chosen option under the stored filter type, then calls onDismiss in the same call,
 * with no coroutine or sheet animation involved.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

private class FilterOptionAppliedAlt(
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
