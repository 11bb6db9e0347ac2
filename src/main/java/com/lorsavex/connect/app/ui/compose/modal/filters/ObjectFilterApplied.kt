/*
 * Accepts a value of any type, reports it to onFilterApplied under the stored filter type, then
 * calls onDismiss synchronously.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

private class ObjectFilterApplied(
    private val onFilterApplied: (FilterType, Any?) -> Unit,
    private val filterType: FilterType,
    private val onDismiss: () -> Unit
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        onFilterApplied(
            filterType,
            it
        )
        onDismiss()
    }
}
