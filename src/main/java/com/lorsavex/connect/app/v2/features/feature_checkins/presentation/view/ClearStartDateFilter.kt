/*
 * Function object that passes null to the view model's start-date filter update.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

class ClearStartDateFilter(val fragment: CheckinsFilterFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateStartDateFilter(null)
    }
}
