/*
 * Applies the unassigned filter through the fragment's view model and sends false when no choice
 * is made.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

internal class UnassignedFilterApplied(
    private val fragment: MaintenanceIssueListV2Fragment,
) : (Boolean?) -> Unit {
    override fun invoke(isUnassigned: Boolean?) {
        // A null choice becomes false.
        fragment.viewModel.onUnassignedFilterApplied(isUnassigned ?: false)
    }
}
