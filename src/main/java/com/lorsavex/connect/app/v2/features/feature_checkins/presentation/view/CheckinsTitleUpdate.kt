/*
 * Callback object that forwards each title edit to the fragment's view model through updateTite.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

internal class CheckinsTitleUpdate(private val fragment: CheckinsCreateFragment) : (String) -> Unit {

    override fun invoke(title: String) {
        fragment.viewModel.updateTite(title)
    }
}
