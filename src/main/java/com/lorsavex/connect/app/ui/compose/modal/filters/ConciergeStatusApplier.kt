/*
 * Bundles apply-then-close for concierge status picks as a function from status to Unit.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus

/**
 * Selección + cierre.
 */
private class ConciergeStatusApplier(
    private val onFilterApplied: (FilterType, Any) -> Unit,
    private val filterType: FilterType,
    private val onDismiss: () -> Unit
) : (ConciergePackageStatus) -> Unit {
    override fun invoke(status: ConciergePackageStatus) {
        // The status is passed on untyped as Any, tagged by the held filter type.
        onFilterApplied(filterType, status)
        onDismiss()
    }
}
