/*
 * Navigates back by popping the back stack of the fragment's parent fragment manager.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

internal class PopBackStack(private val fragment: MaintenanceIssueListV2Fragment) : () -> Unit {
    override fun invoke() {
        this.fragment.getParentFragmentManager().popBackStack()
    }
}
