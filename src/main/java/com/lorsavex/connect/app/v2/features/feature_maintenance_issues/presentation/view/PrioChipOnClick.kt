/*
 * Function object that forwards each invocation to the given callback.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

internal class PrioChipOnClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
