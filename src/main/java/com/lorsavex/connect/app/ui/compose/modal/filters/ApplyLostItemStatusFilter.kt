/*
 * Reports the chosen lost-item status under the stored filter type, then calls onDismiss straight
 * away, with no coroutine and no sheet to hide.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.graphql.type.LostItemStatus

private class ApplyLostItemStatusFilter(
    private val onFilterApplied: (FilterType, Any) -> Unit,
    private val filterType: FilterType,
    private val onDismiss: () -> Unit
) : (LostItemStatus) -> Unit {
    override fun invoke(status: LostItemStatus) {
        onFilterApplied(filterType, status)
        onDismiss()
    }
}
