/*
 * Applies the done-status filter through the fragment's view model and treats a null choice as
 * false.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

internal class StatusFilterApplied(
    private val fragment: MaintenanceIssueListV2Fragment,
) : (Boolean?) -> Unit {
    override fun invoke(isDone: Boolean?) {
        // A null choice is sent as false.
        fragment.viewModel.onStatusFilterApplied(isDone ?: false)
    }
}
