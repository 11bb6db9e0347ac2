/*
 * Toolbar delete handler. When the issue allows deletion it sets the view model's showDialog flag,
 * and otherwise it shows a permission error.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

internal class SetUpToolbarDelete(
    private val state: MaintenanceIssuesState,
    private val fragment: MaintenanceIssueDetailV2Fragment
) : () -> Unit {
    override fun invoke() {
        // A missing issue or a null canBeDeleted takes the error path. If the host activity is not
        // a MainTabActivity, nothing is shown.
        if (state.currentIssue?.canBeDeleted == true) {
            fragment.viewModel.showDialog.value = true
        } else {
            (fragment.activity as? MainTabActivity)?.showErrorBox(
                null,
                fragment.getString(R.string.delete_permission_error)
            )
        }
    }
}
