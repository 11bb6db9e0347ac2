/*
 * Passes each new title text from the field to the view model's updateTite.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

internal class CheckinsEditTitleChangeHandler(private val fragment: CheckinsEditFragment) :
    Function1<String, Unit> {
    override fun invoke(input: String) {
        fragment.viewModel.updateTite(input)
    }
}
