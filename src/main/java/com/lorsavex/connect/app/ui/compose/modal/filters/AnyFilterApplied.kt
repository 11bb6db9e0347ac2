/*
 * Forwards any picked value to the shared handler, tagged with this instance's filter type, then
 * dismisses.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

internal class AnyFilterApplied(
    private val onFilterApplied: (FilterType, Any) -> Unit,
    private val filterType: FilterType,
    private val onDismiss: () -> Unit,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        onFilterApplied(filterType, it)
        onDismiss()
    }
}
