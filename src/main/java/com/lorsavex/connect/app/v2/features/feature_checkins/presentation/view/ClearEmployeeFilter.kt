/*
 * Function object that passes null to the view model's employee filter update.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

class ClearEmployeeFilter(val fragment: CheckinsFilterFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateEmployeeFilter(null)
    }
}
