/*
 * Function object that passes null to the view model's end-date filter update.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

class ClearEndDateFilter(val fragment: CheckinsFilterFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateEndDateFilter(null)
    }
}
